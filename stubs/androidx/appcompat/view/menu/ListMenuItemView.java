// Stand-in for androidx's ListMenuItemView: only the members this project uses.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MenuItemData;
import unnamed.MenuItemView;

/**
 * A menu row: a divider line above the item's title. The icon shows only when forced.
 */
public class ListMenuItemView extends LinearLayout implements MenuItemView {
    public final View divider;
    public final TextView title;
    public boolean forceShowIcon;

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        divider = new View(context);
        divider.setBackgroundColor(0x1f000000);
        divider.setVisibility(GONE);
        addView(divider, LayoutParams.MATCH_PARENT, 1);
        title = new TextView(context);
        addView(title);
    }

    public void setGroupDividerEnabled(boolean enabled) {
        divider.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setForceShowIcon(boolean force) {
        forceShowIcon = force;
    }

    @Override
    public void initialize(MenuItemData item) {
        title.setText(item.title);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(forceShowIcon ? item.icon : null, null, null, null);
    }
}
