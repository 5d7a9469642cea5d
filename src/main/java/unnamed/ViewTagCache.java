package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Values kept per view, held weakly so the views can be collected.
 */
public final class ViewTagCache {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();
}
