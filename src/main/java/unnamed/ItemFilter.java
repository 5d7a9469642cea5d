/*
 * Predicate over MenuItemData: matches returns true for items it accepts.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(MenuItemData item);
}
