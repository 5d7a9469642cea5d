/*
 * Declares the callbacks of a nested-scrolling parent, each taking a type argument;
 * onStartNestedScroll returns whether the parent takes part in the scroll.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollingCallbacks {
    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(int dx, int dy, int[] consumed, int type);

    void onNestedScroll(NestedScrollView target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);
}
