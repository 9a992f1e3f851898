/*
 * Tests IndicatorStrip layout and the page controllers that size the selection mark. The strip
 * helper wires together a style, a ColorRenderer with fresh paints, a controller and a view with a
 * forced layout direction. It gives the item count to both the strip and the controller before
 * setting the viewport, so positions are computed for a known width. The tests then read item
 * centres from the draw model, and widths or offsets from the controllers.
 */
package indicator;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import animation.ZoomPageController;
import app.pager.PageController;
import controllers.DefaultPageController;
import shapes.ColorRenderer;

@RunWith(RobolectricTestRunner.class)
public class IndicatorStripTest {
    static IndicatorStyle style(Spacing placement, IndicatorStyle.Animation animation) {
        // Items here are 10 wide and 6 high, as the bounds and page widths asserted below show.
        return new IndicatorStyle(new ColorParams(0xff888888, new RoundedRectShape(10f, 6f, 3f), 0f, 0), 0xffffffff, placement, animation);
    }

    static IndicatorStrip strip(IndicatorStyle style, PageController pc, boolean rtl, int count, int width) {
        Context ctx = RuntimeEnvironment.getApplication();
        View view = new View(ctx) {
            @Override
            public int getLayoutDirection() {
                // Overriding getLayoutDirection lets a test choose RTL without configuring the
                // context.
                return rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
            }
        };
        ColorRenderer renderer = new ColorRenderer();
        renderer.style = style;
        renderer.paint = new Paint();
        renderer.strokePaint = new Paint();
        renderer.rect = new RectF();
        IndicatorStrip strip = new IndicatorStrip(style, renderer, pc, view);
        strip.setItemsCount(count);
        pc.onItemsCountChanged(count);
        strip.updateViewportSize(width, 10);
        return strip;
    }

    static float[] centers(IndicatorStrip strip) {
        float[] xs = new float[strip.getDrawModel().items.size()];
        for (IndicatorItem item : strip.getDrawModel().items) xs[item.getPosition()] = item.getCenterX();
        return xs;
    }

    @Test
    public void itemsAreCentredAndReversedInRtl() {
        IndicatorStyle style = style(new DefaultSpacing(20f), IndicatorStyle.Animation.DEFAULT);
        IndicatorStrip ltr = strip(style, new DefaultPageController(style), false, 3, 100);
        // Three items 20 apart, centred in a width of 100, put the middle one at 50 and the others
        // at 30 and 70. The centre Y of 5 is half the viewport height of 10.
        assertArrayEquals(new float[]{30f, 50f, 70f}, centers(ltr), 0f);
        assertEquals(5f, ltr.getCenterY(), 0f);
        assertTrue(ltr.getDrawModel().items.get(0).isActive());

        IndicatorStrip rtl = strip(style, new DefaultPageController(style), true, 3, 100);
        // In RTL, position 0 is drawn at the right end.
        assertArrayEquals(new float[]{70f, 50f, 30f}, centers(rtl), 0f);
    }

    @Test
    public void selectionMarkFollowsTheScroll() {
        IndicatorStyle style = style(new DefaultSpacing(20f), IndicatorStyle.Animation.DEFAULT);
        DefaultPageController pc = new DefaultPageController(style);
        IndicatorStrip strip = strip(style, pc, false, 3, 100);
        strip.onPageScrolled(0.5f, 1);
        assertTrue(strip.getDrawModel().items.get(1).isActive());
        // With x 50 and spacing 20, the 10-wide mark is centred half a spacing away: at 60, or at
        // 40 when the flag is true. A y of 5 with height 6 gives a top of 2 and a bottom of 8.
        assertEquals(new RectF(55f, 2f, 65f, 8f), pc.computeBounds(50f, 5f, 20f, false));
        assertEquals(new RectF(35f, 2f, 45f, 8f), pc.computeBounds(50f, 5f, 20f, true));
        assertEquals(10, pc.getPageWidth(1));
        assertEquals(0, pc.getPageOffset(1));
    }

    @Test
    public void scaleGrowsAndDropLowersTheSelectedItem() {
        IndicatorStyle style = style(new DefaultSpacing(20f), IndicatorStyle.Animation.SCALE);
        ZoomPageController scale = new ZoomPageController(style, 1);
        strip(style, scale, false, 3, 100).onPageScrolled(0f, 0);
        // The selected item 0 is widened to 15, while its neighbour keeps the base width of 10.
        assertEquals(15, scale.getPageWidth(0));
        assertEquals(10, scale.getPageWidth(1));
        scale.onPageScrolled(0.5f, 0);
        // Halfway through the scroll, both items are 13 wide, between the base 10 and the full 15.
        assertEquals(13, scale.getPageWidth(0));
        assertEquals(13, scale.getPageWidth(1));

        ZoomPageController drop = new ZoomPageController(style, 0);
        strip(style, drop, false, 3, 100).onPageScrolled(0f, 2);
        // The controller built with 0 shifts the selected item 2 down by 3 and keeps its width at
        // 10, instead of widening it.
        assertEquals(3, drop.getPageOffset(2));
        assertEquals(0, drop.getPageOffset(0));
        assertEquals(10, drop.getPageWidth(2));
    }

    @Test
    public void stretchPlacementSpreadsOverTheWidth() {
        IndicatorStyle stretch = style(new StretchSpacing(30f, 5), IndicatorStyle.Animation.DEFAULT);
        // Two items in a width of 200 spread to a spacing of 100. Ten items in a width of 100 stay
        // at the 30 that was given.
        assertEquals(100f, strip(stretch, new DefaultPageController(stretch), false, 2, 200).getItemSpacing(), 0f);
        assertEquals(30f, strip(stretch, new DefaultPageController(stretch), false, 10, 100).getItemSpacing(), 0f);
        IndicatorStyle none = style(null, IndicatorStyle.Animation.DEFAULT);
        // A null placement gives a spacing of 10, equal to the item width.
        assertEquals(10f, strip(none, new DefaultPageController(none), false, 2, 100).getItemSpacing(), 0f);
    }
}
