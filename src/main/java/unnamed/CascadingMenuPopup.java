/*
 * Keeps a stack of ListPopups, one for each menu level, in entries from the root down to the
 * deepest level. show pushes a level, first trimming any levels past the sub-menu's owner. remove
 * pops one level, dismissing its popup and detaching its adapter from the menu, and dismiss pops
 * them all. One global-layout listener on the anchor's tree serves every level and is taken off
 * once everything has closed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.github.cvzi.darkmodewallpaper.R;

import java.util.ArrayList;

/**
 * A menu and its open sub-menus, one popup each: the first at the anchor, each further one at
 * the list before it. handler runs the delayed sub-menu openings.
 */
public final class CascadingMenuPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingEntry> entries = new ArrayList<>();
    public final View anchor;
    final TaggedLayoutListener layoutListener = new TaggedLayoutListener(this, (byte) 2);

    public CascadingMenuPopup(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Shows menu as the last level. A sub-menu replaces the levels after its owner's; a menu
     * already shown stays as it is.
     */
    public void show(MenuBuilder menu) {
        // The check is by identity: if this very MenuBuilder is already open, the method stops
        // here, so no duplicate level is added.
        for (CascadingEntry entry : entries) {
            if (entry.menu == menu) {
                return;
            }
        }
        if (menu instanceof MenuItemImpl) {
            MenuBuilder owner = ((MenuItemImpl) menu).owner;
            // Example: with entries [root, A, B] and a sub-menu whose owner is A, B is removed,
            // leaving [root, A]. If the owner is not open at all, every level is removed.
            while (!entries.isEmpty() && entries.get(entries.size() - 1).menu != owner) {
                remove(entries.size() - 1);
            }
        }
        View at = entries.isEmpty() ? anchor : entries.get(entries.size() - 1).popup.list;
        ListPopup popup = new ListPopup(anchor.getContext(), at);
        MenuItemAdapter adapter = new MenuItemAdapter(menu, LayoutInflater.from(anchor.getContext()), false, R.layout.list_menu_item);
        popup.setAdapter(adapter);
        // Registering the adapter with the menu lets remove find it later through the list's
        // adapter and drop it.
        menu.adapters.add(adapter);
        ViewTreeObserver observer = anchor.getViewTreeObserver();
        // Removing the listener before adding it keeps a single registration, however many levels
        // are shown.
        observer.removeOnGlobalLayoutListener(layoutListener);
        observer.addOnGlobalLayoutListener(layoutListener);
        entries.add(new CascadingEntry(menu, popup));
        popup.show();
    }

    void remove(int index) {
        CascadingEntry entry = entries.remove(index);
        entry.popup.dismiss();
        // The list's adapter is the one added in show, so the menu loses exactly that adapter.
        entry.menu.adapters.remove(entry.popup.list.getAdapter());
    }

    public boolean isShowing() {
        // Only the root level's popup is checked; with no entries the result is false.
        return !entries.isEmpty() && entries.get(0).popup.isShowing();
    }

    /** Dismisses every level. */
    public void dismiss() {
        while (!entries.isEmpty()) {
            remove(entries.size() - 1);
        }
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
