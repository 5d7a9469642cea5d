/*
 * Static helpers that route window insets through listeners kept as view tags. dispatchInsets
 * calls the listener tagged as the insets animation callback. consumeInsets applies the platform
 * system-window inset computation. setCompatListener installs a wrapping listener unless the view
 * is tagged for compat dispatch.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.github.cvzi.darkmodewallpaper.R;

public abstract class WindowInsetsUtils {
    public static void dispatchInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }

    /**
     * computeSystemWindowInsets writes the insets the view takes into rect and returns what
     * remains. Without platform insets, rect is emptied and the input is returned unchanged.
     */
    public static WindowInsetsCompat consumeInsets(View view, WindowInsetsCompat insetsCompat, Rect rect) {
        WindowInsets insets = insetsCompat.toWindowInsets();
        if (insets != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(insets, rect), view);
        }
        rect.setEmpty();
        return insetsCompat;
    }

    public static void setCompatListener(View view, InsetsListener insetsListener) {
        CompatInsetsListener compatInsetsListener;
        if (insetsListener != null) {
            compatInsetsListener = new CompatInsetsListener(view, insetsListener);
        } else {
            compatInsetsListener = null;
        }
        // Below API 30 the wrapper, or null, is also stored under the on-apply tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, compatInsetsListener);
        }
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        // With no new listener, the platform listener falls back to the one tagged as the
        // animation callback, which clears it when that tag is empty.
        if (compatInsetsListener != null) {
            view.setOnApplyWindowInsetsListener(compatInsetsListener);
            return;
        }
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
    }
}
