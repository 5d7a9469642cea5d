/*
 * Holds a single menu item wrapper in a final field, with no further behaviour.
 */
package unnamed;

/**
 * Wraps a menu item for action providers.
 */
public final class MenuItemCompatWrapper {
    public final MenuItemWrapper item;

    public MenuItemCompatWrapper(MenuItemWrapper item) {
        this.item = item;
    }
}
