/*
 * Robolectric check of BitmapOptionsHelper's setters, reading each platform field back: it sets
 * and then clears the preferred decode color space, clears the out config and out color space that
 * a decode would fill, and turns off a view's default focus highlight.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapOptionsHelperTest {

    @Test
    public void setsAndClearsDecodeOptionsAndFocusHighlight() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        BitmapOptionsHelper.setPreferredColorSpace(options, srgb);
        assertEquals(srgb, options.inPreferredColorSpace);
        BitmapOptionsHelper.resetPreferredColorSpace(options);
        assertNull(options.inPreferredColorSpace);

        // The out fields are filled by hand first, so the clear calls have non-null values to null
        // out.
        options.outConfig = Bitmap.Config.ARGB_8888;
        options.outColorSpace = srgb;
        BitmapOptionsHelper.clearOutConfig(options);
        BitmapOptionsHelper.clearOutColorSpace(options);
        assertNull(options.outConfig);
        assertNull(options.outColorSpace);

        View view = new View(RuntimeEnvironment.getApplication());
        BitmapOptionsHelper.disableFocusHighlight(view);
        assertFalse(view.getDefaultFocusHighlightEnabled());
    }
}
