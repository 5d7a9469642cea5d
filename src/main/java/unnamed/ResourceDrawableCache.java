/*
 * Lazily created singleton that hands drawable requests to the shared ResourceManager. The first
 * getInstance or initialize call builds the instance and installs a new DrawableInflater on the
 * manager under the manager's own lock. Later calls reuse the same instance and leave the inflater
 * as it is.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class ResourceDrawableCache {
    public static ResourceDrawableCache instance;
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
    public ResourceManager resourceManager;

    public static synchronized ResourceDrawableCache getInstance() {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new ResourceDrawableCache();
            instance.resourceManager = ResourceManager.getInstance();
            ResourceManager resourceManager = instance.resourceManager;
            DrawableInflater drawableInflater = new DrawableInflater();
            synchronized (resourceManager) {
                resourceManager.inflater = drawableInflater;
            }
        }
    }

    /**
     * Delegates to the manager while holding this instance's lock, so concurrent requests through
     * the cache run one at a time.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return resourceManager.getDrawable(context, resId);
    }
}
