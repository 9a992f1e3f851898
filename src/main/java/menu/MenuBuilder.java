package menu;

/** A menu; closing it tells its presenter callback. */
public class DelayToken {
    public PresenterCallback callback;

    public DelayToken rootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (callback != null) callback.onCloseMenu(this, allMenusAreClosing);
    }
}
