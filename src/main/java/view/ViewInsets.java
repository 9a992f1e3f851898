package view;

import android.view.WindowInsets;

/** Window insets as a view sees them; the inset getters give the system window insets. */
public class ViewInsets {
    public final ViewInsetsImpl impl;

    public ViewInsets(WindowInsets insets) {
        this.impl = new ViewInsetsImpl(insets);
    }

    public int insetLeft() {
        return impl.systemInsets().left;
    }

    public int insetTop() {
        return impl.systemInsets().top;
    }

    public int insetRight() {
        return impl.systemInsets().right;
    }

    public int insetBottom() {
        return impl.systemInsets().bottom;
    }
}
