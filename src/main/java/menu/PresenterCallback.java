/*
 * MenuBuilder.close calls onCloseMenu, passing whether all menus are closing.
 */
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
