package menu;

public interface PresenterCallback {
    void onCloseMenu(DelayToken menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(DelayToken menu);
}
