package menu;

/** A menu item as a submenu knows it. */
public class MenuEntry {
    public int itemId;
}
