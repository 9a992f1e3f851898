/*
 * Wraps platform WindowInsets: systemInsets copies the four system window insets into a new
 * InsetValues on each call, and consumeSystemInsets wraps the platform's consumed result in a new
 * ViewInsets.
 */
package view;

import android.view.WindowInsets;

import graphics.InsetValues;

/** The platform window insets behind a ViewInsets. */
public class ViewInsetsImpl {
    public final WindowInsets insets;

    public ViewInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues systemInsets() {
        return new InsetValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public ViewInsets consumeSystemInsets() {
        return new ViewInsets(insets.consumeSystemWindowInsets());
    }
}
