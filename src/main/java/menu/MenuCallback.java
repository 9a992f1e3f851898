package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(DelayToken menu, MenuItem menuItem);

    void onMenuModeChange(DelayToken menu);
}
