/*
 * An immutable pair kept in CascadingMenuPopup.entries; removing the entry dismisses popup and
 * detaches its adapter from menu.
 */
package unnamed;

/**
 * One level of a CascadingMenuPopup: a menu and the popup showing it.
 */
public final class CascadingEntry {
    public final MenuBuilder menu;
    public final ListPopup popup;

    public CascadingEntry(MenuBuilder menu, ListPopup popup) {
        this.menu = menu;
        this.popup = popup;
    }
}
