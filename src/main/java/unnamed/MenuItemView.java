package unnamed;

/**
 * A row that shows one menu item.
 */
public interface MenuItemView {
    void initialize(MenuItem2 item);
}
