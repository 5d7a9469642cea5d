/*
 * Declares the callback that a menu presenter reports to. Implementers must handle closing and
 * sub-menu selection; the two default methods do nothing and report a click as unhandled.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Told when a menu closes or a sub-menu opens. The menu's own callbacks (opened, item clicked)
 * have defaults, for callbacks that only follow the presenter.
 */
public interface MenuPresenterCallback {
    /**
     * MenuBuilder.close passes true here.
     */
    void onMenuModeChange(MenuBuilder menu, boolean allMenusAreClosing);

    /** Returns true when the callback handled the sub-menu. */
    boolean onSubMenuSelected(MenuBuilder subMenu);

    default void onMenuOpened(MenuBuilder menu) {}

    /** Returns true when the click was handled. */
    default boolean onMenuItemClicked(MenuBuilder menu, MenuItem item) {
        return false;
    }
}
