/*
 * A plain frame whose children are the current action mode's views, cleared when the mode ends.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The bar that holds an action mode's views.
 */
public class ActionModeView extends FrameLayout {
    public ActionModeView(Context context) {
        super(context);
    }

    /** Drops the ended mode's views. */
    public void resetMode() {
        removeAllViews();
    }
}
