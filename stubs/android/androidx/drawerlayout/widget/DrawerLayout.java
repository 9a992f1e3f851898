// Stand-in for androidx.drawerlayout.widget.DrawerLayout: children with a start/end layout_gravity are drawers,
// GONE while closed and VISIBLE (on top) while open. R8 names: f = findDrawerWithGravity, o = isDrawerOpen(View),
// d = closeDrawers, a = addDrawerListener, j = getDrawerLockMode, c = closeDrawer(View, animate).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean isOpen;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof FrameLayout.LayoutParams) gravity = ((FrameLayout.LayoutParams) source).gravity;
        }
    }

    private final List<DrawerListener> mListeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Closed drawers are GONE here; androidx keeps a closed drawer laid out off screen.
        if (isDrawerView(child)) child.setVisibility(o(child) ? VISIBLE : GONE);
    }

    int drawerGravity(View child) {
        int g = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (g == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        return Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    boolean isDrawerView(View child) {
        int g = drawerGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    public View f(int gravity) {
        int abs = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && drawerGravity(child) == abs) return child;
        }
        return null;
    }

    public static boolean o(View drawer) {
        ViewGroup.LayoutParams lp = drawer.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).isOpen;
    }

    public boolean isDrawerOpen(View drawer) {
        return o(drawer);
    }

    public boolean isDrawerOpen(int gravity) {
        View d = f(gravity);
        return d != null && o(d);
    }

    /**
     * Always 0, unlocked, here; androidx returns the lock mode set for the drawer.
     */
    public int j(View drawer) {
        return 0;
    }

    public void addDrawerListener(DrawerListener listener) {
        mListeners.add(listener);
    }

    public void a(DrawerListener listener) {
        addDrawerListener(listener);
    }

    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    public void openDrawer(int gravity) {
        View d = f(gravity);
        if (d == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        setOpen(d, true);
    }

    public void closeDrawer(View drawer) {
        setOpen(drawer, false);
    }

    public void closeDrawer(int gravity) {
        View d = f(gravity);
        if (d == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        setOpen(d, false);
    }

    /**
     * The animate flag is ignored here and the drawer closes at once.
     */
    public void c(View drawer, boolean animate) {
        setOpen(drawer, false);
    }

    public void d() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) setOpen(child, false);
        }
    }

    /**
     * Opens or closes in one step: each listener gets slide 1 or 0, then opened or closed, then
     * state 0 (idle), where an animated androidx drawer passes through the settling state first.
     */
    private void setOpen(View drawer, boolean open) {
        if (!isDrawerView(drawer)) throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.isOpen == open) return;
        lp.isOpen = open;
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (open) drawer.bringToFront();
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) l.onDrawerOpened(drawer); else l.onDrawerClosed(drawer);
            l.onDrawerStateChanged(0);
        }
    }
}
