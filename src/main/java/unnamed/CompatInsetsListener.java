/*
 * Adapts an InsetsListener that works on WindowInsetsCompat to the platform listener. It wraps the
 * incoming insets for the view, lets the listener consume them, and unwraps the result.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Hands a view's platform insets to an InsetsListener as WindowInsetsCompat and returns what it gives back.
 */
public final class CompatInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener listener;

    public CompatInsetsListener(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Below API 30 the platform does not tell insets animation callbacks; they are told here.
        if (Build.VERSION.SDK_INT < 30) {
            WindowInsetsUtils.dispatchInsets(insets, view);
        }
        // The compat result is converted back because the platform callback must return platform
        // WindowInsets.
        return listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v)).toWindowInsets();
    }
}
