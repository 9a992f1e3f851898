// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle.Delegate (R8 name): e = getActionBarThemedContext,
// k = isNavigationVisible, u = setActionBarUpIndicator, w = getThemeUpIndicator, x = setActionBarDescription.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface b_2 {
    Context e();

    boolean k();

    void u(Drawable drawable, int contentDescription);

    Drawable w();

    void x(int contentDescription);
}
