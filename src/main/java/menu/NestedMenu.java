package menu;

/** A submenu opened from menuItem of parentMenu. */
public class NestedMenu extends DelayToken {
    public DelayToken parentMenu;
    public MenuEntry menuItem;

    @Override
    public DelayToken rootMenu() {
        return parentMenu.rootMenu();
    }
}
