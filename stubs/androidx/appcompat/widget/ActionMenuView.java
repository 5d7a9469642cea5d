// Stand-in for androidx's ActionMenuView: only the members this project uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.MenuDispatcher;
import unnamed.MenuItemClickListener;

public class ActionMenuView extends LinearLayout {
    /** Told when the menu opens. */
    public MenuDispatcher menuBuilderCallback;
    /** Told when an item is clicked. */
    public MenuItemClickListener onMenuItemClickListener;

    /**
     * Shows no menu items, unlike androidx's ActionMenuView.
     */
    public ActionMenuView(Context context) {
        super(context);
    }
}
