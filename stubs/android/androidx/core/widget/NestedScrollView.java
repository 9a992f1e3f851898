// Stand-in for androidx.core.widget.NestedScrollView: a ScrollView (k = fling, f = the scroller).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * A ScrollView here; androidx builds it on FrameLayout with its own nested scrolling.
 */
public class NestedScrollView extends ScrollView {
    public final OverScroller f;

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        f = new OverScroller(context);
    }

    public void k(int velocityY) {
        fling(velocityY);
    }

    public float getVerticalScrollFactorCompat() {
        return getVerticalScrollFactor();
    }
}
