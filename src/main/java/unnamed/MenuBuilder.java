/*
 * Keeps a menu's items and two lists derived from them on demand: the visible items and, from
 * those, the items that are not action items. getVisibleItems rebuilds its list only when it is
 * flagged stale, and each rebuild marks the action list stale as well, so flagActionItems always
 * filters a current visible list. onItemsChanged sets both flags on a structure change and
 * notifies every registered adapter. close reports the closing to the callback.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A menu: its items, with cached lists of the visible ones and of the visible ones that are not
 * action items. A change to the items refreshes the adapters listing them.
 */
public class MenuBuilder {
    public final ArrayList<MenuItemData> items = new ArrayList<>();
    public final ArrayList<MenuItemData> nonActionItems = new ArrayList<>();
    public final ArrayList<BaseAdapter> adapters = new ArrayList<>();
    final ArrayList<MenuItemData> visibleItems = new ArrayList<>();
    /**
     * Starts true so the first getVisibleItems call fills the list; after an item's visible flag
     * changes, the list follows only once onItemsChanged(true) marks it stale.
     */
    public boolean mIsVisibleItemsStale = true;
    boolean actionItemsStale = true;
    /** The item whose action view is expanded, or null. */
    public MenuItemData expandedItem;
    public boolean groupDividers;
    public MenuPresenterCallback callback;
    ActionMenuState presenter;

    public ArrayList<MenuItemData> getVisibleItems() {
        if (mIsVisibleItemsStale) {
            visibleItems.clear();
            for (MenuItemData item : items) {
                if (item.visible) {
                    visibleItems.add(item);
                }
            }
            mIsVisibleItemsStale = false;
            // A new visible list invalidates nonActionItems, which is filtered from it.
            actionItemsStale = true;
        }
        return visibleItems;
    }

    /** Refills nonActionItems from the visible items when either list is stale. */
    public void flagActionItems() {
        // Called first because a rebuild of the visible list sets actionItemsStale, which forces
        // the filter below to run.
        ArrayList<MenuItemData> visible = getVisibleItems();
        if (actionItemsStale) {
            nonActionItems.clear();
            for (MenuItemData item : visible) {
                if (!item.action) {
                    nonActionItems.add(item);
                }
            }
            actionItemsStale = false;
        }
    }

    public boolean isGroupDividerEnabled() {
        return groupDividers;
    }

    /** A structure change marks both lists stale; either way the adapters are refreshed. */
    public void onItemsChanged(boolean structureChanged) {
        if (structureChanged) {
            mIsVisibleItemsStale = true;
            actionItemsStale = true;
        }
        // Adapters are notified even when only item contents changed, so rows redraw without a
        // rebuild of the lists.
        for (BaseAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Tells the callback that this menu and all its menus close. */
    public void close() {
        // With no callback set, close does nothing.
        if (callback != null) {
            callback.onMenuModeChange(this, true);
        }
    }

    public ActionMenuState getPresenter() {
        return presenter;
    }
}
