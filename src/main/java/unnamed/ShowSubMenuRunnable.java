/*
 * Keeps the owner, the next cascade entry and the hovered item; run re-shows the next entry's
 * popup, then opens the item's sub-menu through the owner's target.
 */
package unnamed;

/**
 * Posted when an item of a cascading menu is hovered: shows the next level again, marked locked
 * while it does, then opens the item's sub-menu, if any.
 */
public final class ShowSubMenuRunnable implements Runnable {
    public final TaggedWrapper owner;
    public final CascadingEntry next;
    public final MenuItemData item;

    public ShowSubMenuRunnable(TaggedWrapper owner, CascadingEntry next, MenuItemData item, MenuBuilder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
    }

    @Override
    public void run() {
        if (next != null) {
            // locked is true only while show() runs and is cleared right after.
            next.popup.locked = true;
            next.popup.show();
            next.popup.locked = false;
        }
        // item must not be null, though next may be; when a sub-menu exists, owner.target must be
        // a CascadingMenuPopup or the cast throws.
        if (item.subMenu != null) {
            ((CascadingMenuPopup) owner.target).show(item.subMenu);
        }
    }
}
