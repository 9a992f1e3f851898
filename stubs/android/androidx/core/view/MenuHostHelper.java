// Stand-in for androidx.core.view.MenuHostHelper (R8: a = onMenuItemSelected).
package androidx.core.view;

import android.view.MenuItem;

public class MenuHostHelper {
    public boolean a(MenuItem item) {
        return false;
    }
}
