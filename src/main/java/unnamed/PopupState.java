/*
 * Groups the parts of one fade of an action mode bar. Three references are final and fixed at
 * construction; the animator starts null and is the only field that can change afterwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.PopupWindow;

/**
 * An action mode bar being faded in or out: the bar, the popup window hosting it (null when it
 * sits in the layout), the view whose insets follow it, and the running fade (null when none).
 */
public final class PopupState {
    public final ActionModeView view;
    public final PopupWindow popupWindow;
    public final View anchor;
    public ViewPropertyAnimator animator;

    public PopupState(ActionModeView view, PopupWindow popupWindow, View anchor) {
        this.view = view;
        this.popupWindow = popupWindow;
        this.anchor = anchor;
    }
}
