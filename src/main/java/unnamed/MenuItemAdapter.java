/*
 * Supplies a MenuBuilder's items to a list, either the non-action items or only the visible ones,
 * while hiding the menu's expanded item. updateSelection stores the expanded item's index in
 * nonActionItems as position, and getCount, getItem and getView all read it. The constructor and
 * notifyDataSetChanged recompute it before use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

  public boolean forceIcons;
  public final boolean includeHidden;
  public final LayoutInflater inflater;
  public final int itemLayout;
  public final MenuBuilder menu;
  /**
   * -1 means no item is hidden.
   */
  public int position = -1;

  public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean includeHidden, int itemLayout) {
    this.includeHidden = includeHidden;
    this.inflater = inflater;
    this.menu = menu;
    this.itemLayout = itemLayout;
    updateSelection();
  }

  @Override // android.widget.Adapter
  public final MenuItemData getItem(int i) {
    ArrayList<MenuItemData> items;
    if (this.includeHidden) {
      this.menu.flagActionItems();
      items = this.menu.nonActionItems;
    } else {
      items = this.menu.getVisibleItems();
    }
    int skipped = this.position;
    // Adapter indexes at or past the hidden slot shift up by one: with position 2, index 2 maps to
    // list index 3.
    return items.get((skipped < 0 || i < skipped) ? i : i + 1);
  }

  @Override // android.widget.BaseAdapter, android.widget.Adapter
  public final long getItemId(int i) {
    return (long) i;
  }

  public final void updateSelection() {
    MenuItemData expanded = this.menu.expandedItem;
    if (expanded != null) {
      this.menu.flagActionItems();
      ArrayList<MenuItemData> nonActionItems = this.menu.nonActionItems;
      int size = nonActionItems.size();
      int i = 0;
      while (i < size) {
        if (nonActionItems.get(i) != expanded) {
          i++;
        } else {
          this.position = i;
          return;
        }
      }
    }
    // Also reached when the expanded item is not among nonActionItems, so nothing is hidden.
    this.position = -1;
  }

  @Override // android.widget.Adapter
  public final int getCount() {
    ArrayList<MenuItemData> items;
    if (this.includeHidden) {
      this.menu.flagActionItems();
      items = this.menu.nonActionItems;
    } else {
      items = this.menu.getVisibleItems();
    }
    int i = this.position;
    if (i < 0) {
      return items.size();
    }
    return items.size() - 1;
  }

  @Override // android.widget.Adapter, android.widget.BaseAdapter
  public final View getView(int i, View view, ViewGroup viewGroup) {
    if (view == null) {
      // A recycled view is reused; a new one inflates itemLayout without attaching to the parent.
      view = this.inflater.inflate(this.itemLayout, viewGroup, false);
    }
    // The first row compares its group with itself, so it never shows a divider. A later row shows
    // one when the menu enables dividers and its group id differs from the row above.
    int itemGroupId = getItem(i).groupId;
    int previous = i - 1;
    int previousGroupId = previous >= 0 ? getItem(previous).groupId : itemGroupId;
    ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && itemGroupId != previousGroupId);
    MenuItemView itemView = (MenuItemView) view;
    if (this.forceIcons) {
      ((ListMenuItemView) view).setForceShowIcon(true);
    }
    itemView.initialize(getItem(i));
    return view;
  }

  @Override // android.widget.BaseAdapter
  public final void notifyDataSetChanged() {
    // Recomputes the hidden slot before observers ask for counts and items.
    updateSelection();
    super.notifyDataSetChanged();
  }
}
