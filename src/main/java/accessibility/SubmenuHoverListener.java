package accessibility;

import menus.DelayCallback;
import menus.DelayToken;

/** Submenu hover of a cascading menu: leave and enter an item. */
public interface SubmenuHoverListener {
    void onItemHoverExit(DelayToken token, DelayCallback callback);

    void onItemHoverEnter(DelayToken token, DelayCallback callback);
}
