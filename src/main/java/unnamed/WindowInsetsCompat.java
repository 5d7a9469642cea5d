/*
 * Wraps platform insets in a final field, and toWindowInsets returns that same object.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets compat: wraps the platform insets, which may be null.
 */
public final class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public final WindowInsets toWindowInsets() {
        return insets;
    }

    /** Wraps insets that the view received; the insets must not be null. */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        // getClass throws NullPointerException for null insets, so this path never wraps a null,
        // though the constructor itself accepts one.
        insets.getClass();
        return new WindowInsetsCompat(insets);
    }
}
