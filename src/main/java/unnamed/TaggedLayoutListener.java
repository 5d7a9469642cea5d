/*
 * Reacts to global layout passes in four ways chosen by kind, each casting target to its own type.
 * Kind 0 gives a dropdown spinner a one-shot refresh of its text layout. The other kinds keep a
 * list popup, a cascading menu or a single menu popup shown or dismissed as its anchor changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class TaggedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object target;

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                DropdownSpinner spinner = (DropdownSpinner) this.target;
                if (!spinner.getInternalPopup().isShowing()) {
                    // Text direction and alignment are reapplied only while the spinner's popup is
                    // closed; the listener then removes itself either way, so this runs once.
                    spinner.helper.apply(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                ListPopupWindowBase listPopupWindow = (ListPopupWindowBase) this.target;
                View view = listPopupWindow.anchor;
                // getGlobalVisibleRect fills the popup's rect and returns false when no part of
                // the anchor is on screen, so a detached or fully hidden anchor dismisses the
                // popup.
                if (!view.isAttachedToWindow() || !view.getGlobalVisibleRect(listPopupWindow.rect)) {
                    listPopupWindow.dismiss();
                    return;
                } else {
                    listPopupWindow.update();
                    listPopupWindow.show();
                    return;
                }
            case 2:
                CascadingMenuPopup cascade = (CascadingMenuPopup) this.target;
                ArrayList<CascadingEntry> entries = cascade.entries;
                // A locked first popup, an empty list or a hidden cascade leaves everything as it
                // is; otherwise every open level is shown again in list order.
                if (cascade.isShowing() && entries.size() > 0 && !entries.get(0).popup.locked) {
                    View anchor = cascade.anchor;
                    if (anchor == null || !anchor.isShown()) {
                        cascade.dismiss();
                        return;
                    }
                    for (CascadingEntry entry : entries) {
                        entry.popup.show();
                    }
                    return;
                }
                return;
            default:
                MenuPopup menuPopup = (MenuPopup) this.target;
                ListPopup popup = menuPopup.popup;
                // Same rule as the cascade, applied to a single popup.
                if (!menuPopup.isShowing() || popup.locked) {
                    return;
                }
                View anchor = menuPopup.anchor;
                if (anchor == null || !anchor.isShown()) {
                    menuPopup.dismiss();
                    return;
                } else {
                    popup.show();
                    return;
                }
        }
    }

    public TaggedLayoutListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
