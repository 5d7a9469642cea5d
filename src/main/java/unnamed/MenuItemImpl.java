/*
 * Models a sub-menu as a menu of its own and links it both ways with the item that opens it.
 */
package unnamed;

/**
 * A sub-menu: the menu that submenuItem, an item of owner, opens.
 */
public class MenuItemImpl extends MenuBuilder {
    public final MenuBuilder owner;
    public final MenuItemData submenuItem;

    public MenuItemImpl(MenuBuilder owner, MenuItemData submenuItem) {
        this.owner = owner;
        this.submenuItem = submenuItem;
        // Setting the back link here means a second sub-menu built for the same item replaces the
        // first.
        submenuItem.subMenu = this;
    }
}
