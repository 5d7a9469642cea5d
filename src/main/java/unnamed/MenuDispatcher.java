/*
 * Forwards a menu opened in an action menu view to the hosting presenter's state and to its
 * callback.
 */
package unnamed;

/**
 * Passes an ActionMenuView's menu events to the presenter it hosts.
 */
public final class MenuDispatcher implements MenuItemClickListener {
    public final ActionMenuState host;

    public MenuDispatcher(ActionMenuState host) {
        this.host = host;
    }

    /** Marks the host open and reports the opened menu to its callback. */
    public void dispatch(MenuBuilder menu) {
        // Set before the callback runs, and set even when no callback is present.
        host.open = true;
        if (host.callback != null) {
            host.callback.onSubMenuSelected(menu);
        }
    }
}
