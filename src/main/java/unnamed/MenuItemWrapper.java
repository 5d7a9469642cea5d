/*
 * Extends the menu item data with a final reference to its owning menu, set at construction.
 */
package unnamed;

/**
 * A menu item that knows the menu it belongs to.
 */
public class MenuItemWrapper extends MenuItemData {
    public final MenuBuilder menu;

    public MenuItemWrapper(MenuBuilder menu, int groupId, CharSequence title) {
        super(groupId, title);
        this.menu = menu;
    }
}
