package unnamed;

/**
 * A menu item that knows the menu it belongs to.
 */
public class MenuItemWrapper extends MenuItem2 {
    public final MenuBuilder menu;

    public MenuItemWrapper(MenuBuilder menu, int groupId, CharSequence title) {
        super(groupId, title);
        this.menu = menu;
    }
}
