package unnamed;

import android.view.MenuItem;

/**
 * Callbacks from a MenuBuilder: a raw menu item, or a finished selection.
 */
public interface MenuActionListener {
    void onMenuItemSelected(MenuBuilder source, MenuItem item);

    void onItemChosen(MenuBuilder source, MenuItemData selection);
}
