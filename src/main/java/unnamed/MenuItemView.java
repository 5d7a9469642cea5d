/*
 * Declares a view that is bound to one menu item through initialize.
 */
package unnamed;

/**
 * A row that shows one menu item.
 */
public interface MenuItemView {
    void initialize(MenuItemData item);
}
