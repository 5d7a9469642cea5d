/*
 * Delegates drawing to the wrapped drawable through DrawableWrapper and keeps a mutable list of
 * tint items that starts empty.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import java.util.ArrayList;

/**
 * Wraps a drawable and passes tints on to it; tintItems are the tints an animation applies.
 */
public class TintableDrawable extends DrawableWrapper {
    public final ArrayList<TintItem> tintItems = new ArrayList<>();

    public TintableDrawable(Drawable drawable) {
        super(drawable);
    }
}
