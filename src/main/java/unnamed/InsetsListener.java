package unnamed;

import android.view.View;

/**
 * Hears window insets as sw and returns the insets left for the view's children.
 */
public interface InsetsListener {
    sw onApplyWindowInsets(View view, sw insets);
}
