/*
 * Shows a list popup as wide as its anchor and ties it to the anchor's layout the first time it
 * appears. apply sets the width through update before calling show, then sets the list's text
 * direction and alignment. Only when the popup was not already showing does it add a kind-1 layout
 * listener to the anchor; the popup's dismiss listener removes that same listener again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A spinner's dropdown: as wide as the anchor, and while shown it follows the anchor's layout
 * (TaggedLayoutListener kind 1).
 */
public class ListPopupWindowBase extends ListPopup {
    /** The anchor's visible part, filled on each layout pass. */
    public final Rect rect = new Rect();

    public ListPopupWindowBase(Context context, View anchor) {
        super(context, anchor);
    }

    /** Sizes the popup to the anchor's width. */
    public void update() {
        window.setWidth(anchor.getWidth());
    }

    /** Shows the list with the given text direction and alignment. */
    public void apply(int textDirection, int textAlignment) {
        // Read before show, because after show the popup counts as showing either way; this value
        // decides whether a listener is added.
        boolean wasShowing = isShowing();
        update();
        show();
        list.setTextDirection(textDirection);
        list.setTextAlignment(textAlignment);
        // A popup that was already showing has its listener, and each call builds a new one, so
        // going on would register a second listener.
        if (wasShowing) {
            return;
        }
        TaggedLayoutListener listener = new TaggedLayoutListener(this, (byte) 1);
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        window.setOnDismissListener(() -> anchor.getViewTreeObserver().removeOnGlobalLayoutListener(listener));
    }
}
