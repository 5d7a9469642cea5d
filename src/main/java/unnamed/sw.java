package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets compat: wraps the platform insets, which may be null.
 */
public final class sw {
    public final WindowInsets insets;

    public sw(WindowInsets insets) {
        this.insets = insets;
    }

    public final WindowInsets a() {
        return insets;
    }

    /** Wraps insets that the view received; the insets must not be null. */
    public static sw b(WindowInsets insets, View view) {
        insets.getClass();
        return new sw(insets);
    }
}
