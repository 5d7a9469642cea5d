/*
 * Shows one menu in a list popup at an anchor view. The constructor builds an item adapter, sets
 * it on the popup and registers it with the menu, so later item changes refresh the popup's rows.
 * show attaches the kind-3 layout listener before the popup appears, and dismiss detaches it
 * before the popup closes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.github.cvzi.darkmodewallpaper.R;

/**
 * A menu's items in one popup at an anchor. While shown, layout passes keep it at the anchor or
 * dismiss it once the anchor is hidden (TaggedLayoutListener kind 3).
 */
public final class MenuPopup {
    public final View anchor;
    public final ListPopup popup;
    final TaggedLayoutListener layoutListener = new TaggedLayoutListener(this, (byte) 3);

    public MenuPopup(MenuBuilder menu, View anchor) {
        this.anchor = anchor;
        this.popup = new ListPopup(anchor.getContext(), anchor);
        MenuItemAdapter adapter = new MenuItemAdapter(menu, LayoutInflater.from(anchor.getContext()), false, R.layout.list_menu_item);
        popup.setAdapter(adapter);
        menu.adapters.add(adapter);
    }

    public void show() {
        // Skipped when already showing, so the listener is added only once for each time the popup
        // is shown.
        if (!isShowing()) {
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            popup.show();
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        popup.dismiss();
    }
}
