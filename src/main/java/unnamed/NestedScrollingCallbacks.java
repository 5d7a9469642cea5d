package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Nested scroll callbacks an implementer must handle; only onStartNestedScroll returns a value.
 */
public interface NestedScrollingCallbacks {
    void onNestedScrollAccepted(View view, View view2, int i, int i2);

    void onStopNestedScroll(View view, int i);

    void onNestedPreScroll(int i, int i2, int[] iArr, int i3);

    void onNestedScroll(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4, int i5);

    boolean onStartNestedScroll(View view, View view2, int i, int i2);
}
