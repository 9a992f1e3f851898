package menu;

/** A menu; closing it tells its presenter callback. */
public class MenuBuilder {
    public PresenterCallback callback;

    public MenuBuilder rootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (callback != null) callback.onCloseMenu(this, allMenusAreClosing);
    }
}
