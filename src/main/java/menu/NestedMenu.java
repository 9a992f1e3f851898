package menu;

/** A submenu opened from menuItem of parentMenu. */
public class NestedMenu extends MenuBuilder {
    public MenuBuilder parentMenu;
    public MenuEntry menuItem;

    @Override
    public MenuBuilder rootMenu() {
        return parentMenu.rootMenu();
    }
}
