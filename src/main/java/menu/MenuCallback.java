/*
 * Hooks for a menu's item selection and for changes of its mode.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);

    void onMenuModeChange(MenuBuilder menu);
}
