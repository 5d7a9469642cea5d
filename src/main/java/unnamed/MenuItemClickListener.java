package unnamed;

/**
 * Marks the item-click listener of an ActionMenuView; the one set there is a MenuDispatcher.
 */
public interface MenuItemClickListener {
}
