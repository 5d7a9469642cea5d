/*
 * Wraps a PopupWindow holding a ListView sized to its content and shown as a dropdown under
 * anchor. setAdapter hooks up a PopupDataSetObserver, so changes to the rows reach the popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window below an anchor. A locked popup is not moved by layout passes.
 */
public class ListPopup {
    public final PopupWindow window;
    public final ListView list;
    public final View anchor;
    public boolean locked;

    public ListPopup(Context context, View anchor) {
        this.anchor = anchor;
        this.list = new ListView(context);
        // WRAP_CONTENT in both directions lets the window take the list's own measured size.
        this.window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Lists adapter's rows; a change to them shows the popup again, an invalidation dismisses it. */
    public void setAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
        adapter.registerDataSetObserver(new PopupDataSetObserver(this));
    }

    /** Shows the popup below the anchor, or moves a showing one back there. */
    public void show() {
        if (window.isShowing()) {
            // A width and height of -1 keep the current size while the position is worked out
            // again relative to anchor.
            window.update(anchor, -1, -1);
        } else {
            window.showAsDropDown(anchor);
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
