/*
 * The compat counterpart of the platform insets listener; CompatInsetsListener adapts it for
 * views.
 */
package unnamed;

import android.view.View;

/**
 * Hears window insets as WindowInsetsCompat and returns the insets left for the view's children.
 */
public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
