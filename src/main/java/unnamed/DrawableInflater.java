/*
 * Loads drawables through Resources.getDrawable using the context's own theme, so themed
 * attributes in the resource resolve.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Makes a drawable from a resource, styled by the context's theme.
 */
public final class DrawableInflater {
    public final Drawable inflate(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
