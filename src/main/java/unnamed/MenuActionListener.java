package unnamed;

import android.view.MenuItem;

/**
 * Callbacks from a MenuItemHolder: a raw menu item, or a finished selection.
 */
public interface MenuActionListener {
    void onMenuItemSelected(MenuItemHolder source, MenuItem item);

    void onItemChosen(MenuItemHolder source, MenuSelection selection);
}
