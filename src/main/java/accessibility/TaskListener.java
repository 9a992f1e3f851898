package accessibility;

import menus.DelayCallback;
import menus.DelayToken;

/** Submenu hover of a cascading menu: leave (e) and enter (m) an item. */
public interface TaskListener {
    void e(DelayToken token, DelayCallback callback);

    void m(DelayToken token, DelayCallback callback);
}
