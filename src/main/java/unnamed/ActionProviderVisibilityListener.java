/*
 * Passes an action provider's visibility changes on to a menu. When owner is set, the menu of its
 * target MenuItemWrapper is marked as having stale visible items, and then onItemsChanged(true) is
 * called on it.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public TaggedWrapper owner;
    public final ActionProvider provider;

    public ActionProviderVisibilityListener(MenuItemCompatWrapper wrapper, ActionProvider actionProvider) {
        this.provider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        TaggedWrapper taggedWrapper = this.owner;
        // The constructor never assigns owner, so visibility changes are ignored until some other
        // code sets this public field.
        if (taggedWrapper != null) {
            MenuItemWrapper menuItem = (MenuItemWrapper) taggedWrapper.target;
            MenuBuilder menuBuilder = menuItem.menu;
            menuBuilder.mIsVisibleItemsStale = true;
            menuBuilder.onItemsChanged(true);
        }
    }
}
