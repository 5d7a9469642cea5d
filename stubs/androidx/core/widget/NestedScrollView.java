// Stand-in for androidx's NestedScrollView: only the members this project uses (the type).
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {
    /**
     * Never scrolls, unlike androidx's NestedScrollView.
     */
    public NestedScrollView(Context context) {
        super(context);
    }
}
