/*
 * Hands out one shared instance, created on first request, that passes drawable loading to its
 * inflater. Both the getter and getDrawable are synchronized, and inflater must be set before
 * getDrawable is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The process-wide drawable loader; the inflater installed on it makes the drawables.
 */
public final class ResourceManager {
    public static ResourceManager instance;
    public DrawableInflater inflater;

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return inflater.inflate(context, resId);
    }
}
