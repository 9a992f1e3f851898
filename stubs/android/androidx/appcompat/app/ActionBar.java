// Stand-in for androidx.appcompat.app.ActionBar over a Toolbar (R8 names: R = setDisplayHomeAsUpEnabled,
// S = setHomeButtonEnabled, W = setTitle).
package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.Toolbar;

/**
 * A concrete class wrapping one Toolbar here, whereas the androidx ActionBar is abstract.
 */
public class ActionBar {
    public final Toolbar toolbar;

    public ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void R(boolean showHomeAsUp) {
        toolbar.setNavigationIcon(showHomeAsUp ? upIndicator() : null);
    }

    /** setHomeButtonEnabled */
    public void S() {
    }

    public void setTitle(CharSequence title) {
        W(title);
    }

    /** setTitle */
    public void W(CharSequence title) {
        toolbar.setTitle(title);
    }

    Drawable upIndicator() {
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable d = a.getDrawable(0);
        a.recycle();
        return d;
    }
}
