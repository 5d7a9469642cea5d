/*
 * Keeps a list popup in step with its adapter data: a change re-shows the popup only while its
 * window is already showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver {
    public final ListPopup popup;

    public PopupDataSetObserver(ListPopup listPopup) {
        this.popup = listPopup;
    }

    @Override
    public final void onChanged() {
        ListPopup listPopup = this.popup;
        if (listPopup.window.isShowing()) {
            listPopup.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
