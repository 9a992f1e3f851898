package app.callbacks;

/** A drawer item and the bottom tab that goes with it (5 = no tab). */
public final class MenuEntry {
    public final int menuItemId;
    public final int tabIndex;

    public MenuEntry(int menuItemId, int tabIndex) {
        this.menuItemId = menuItemId;
        this.tabIndex = tabIndex;
    }
}
