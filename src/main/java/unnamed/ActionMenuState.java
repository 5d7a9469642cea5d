/*
 * Links itself to a menu as its presenter and tracks whether it is open.
 */
package unnamed;

/**
 * The presenter of a menu: whether it is open, and the callback told when its menus close or
 * open.
 */
public final class ActionMenuState {
    public final MenuBuilder menu;
    public final MenuPresenterCallback callback;
    public boolean open;

    public ActionMenuState(MenuBuilder menu, MenuPresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
        // The menu's back-reference is set here, so the link exists as soon as this is built.
        menu.presenter = this;
    }

    /** Closing closes the menu. */
    public void setOpen(boolean open) {
        this.open = open;
        if (!open) {
            // Opening only records the flag; only closing acts on the menu.
            menu.close();
        }
    }
}
