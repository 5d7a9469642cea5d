// Stand-in for androidx's ActionBarOverlayLayout: only the members this project uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    /** The running action bar animation, or null. */
    public ViewPropertyAnimator currentActionBarTopAnimator;
    /** True while the action bar animates after a fling. */
    public boolean animatingForFling;

    /**
     * A bare FrameLayout; androidx's also places action bar and content.
     */
    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
