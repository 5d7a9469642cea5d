/*
 * Plain data for one menu item: a fixed group id and title, plus a mutable icon, visibility,
 * action flag and sub-menu link.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A menu item. An action item shows as a button outside the list; subMenu is set when the item
 * opens one.
 */
public class MenuItemData {
    public final int groupId;
    public final CharSequence title;
    public Drawable icon;
    /**
     * Items start visible; after this changes, a menu's visible list follows only once a structure
     * change is reported to it.
     */
    public boolean visible = true;
    public boolean action;
    public MenuItemImpl subMenu;

    public MenuItemData(int groupId, CharSequence title) {
        this.groupId = groupId;
        this.title = title;
    }
}
