package view;

import android.view.View;

public final class Views {
    /** Hands the insets to view (and its children) and returns what it gives back. */
    public static ViewInsets dispatchApplyInsets(View view, ViewInsets insets) {
        return new ViewInsets(view.dispatchApplyWindowInsets(insets.impl.insets));
    }
}
