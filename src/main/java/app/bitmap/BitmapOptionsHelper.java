/*
 * Static helpers that set or clear single fields of BitmapFactory.Options and turn off a view's
 * default focus highlight. Every member they touch exists only from Android API level 26, so
 * callers must reach them only on such devices.
 */
package app.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.View;

public abstract class BitmapOptionsHelper {

    public static void resetPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
