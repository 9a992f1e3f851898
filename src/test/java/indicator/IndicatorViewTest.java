/*
 * Measures and draws an IndicatorView bound to a five-page PagerView set to page 2, once for each
 * animation style. Each pass checks the measured size, the selected position and the active item.
 * The last two measures check a stretch placement and a null placement with OtherParams.
 */
package indicator;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pager.PagerView;

@RunWith(RobolectricTestRunner.class)
public class IndicatorViewTest {
    @Test
    public void measuresAndDraws() {
        IndicatorView v = new IndicatorView(RuntimeEnvironment.getApplication(), null, 0) {};
        PagerView pager = new PagerView(RuntimeEnvironment.getApplication());
        pager.viewPager.setAdapter(new androidx.recyclerview.widget.RecyclerView.Adapter() {
            public int getItemCount() { return 5; }
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int t) { return null; }
            public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder h, int i) {}
        });
        pager.viewPager.setCurrentItem(2);
        v.pager = pager;
        v.setPadding(4, 4, 4, 4);
        for (IndicatorStyle.Animation a : IndicatorStyle.Animation.values()) {
            v.setStyle(new IndicatorStyle(new ColorParams(0xff888888, new CircleShape(5f), 1f, 0xff000000), 0xffffffff, new DefaultSpacing(20f), a));
            v.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The test's own sum 10 + 100 + 8 gives one 10-pixel item, five slots of 20 and 4
            // pixels of padding on each side.
            assertEquals(10 + 100 + 8, v.getMeasuredWidth());
            // The height is the 10-pixel item plus 8 pixels of padding.
            assertEquals(18, v.getMeasuredHeight());
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));
            // The controller picks up the pager's current item, 2, after every style change.
            assertEquals(2, v.controller.getSelectedPosition());
            assertTrue(v.controller.getDrawModel().items.get(2).isActive());
        }
        v.setStyle(new IndicatorStyle(new ColorParams(0xff888888, new CircleShape(5f), 1f, 0xff000000), 0xffffffff, new StretchSpacing(8f, 5), IndicatorStyle.Animation.DEFAULT));
        v.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The stretch placement fills the whole AT_MOST limit of 150.
        assertEquals(150, v.getMeasuredWidth());
        v.setStyle(new IndicatorStyle(new OtherParams(0xff888888, new CircleShape(5f)), 0xffffffff, null, IndicatorStyle.Animation.DEFAULT));
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With no placement and an unspecified width, the width comes out at 18, the same
        // item-plus-padding size as the height.
        assertEquals(18, v.getMeasuredWidth());
    }
}
