/*
 * A constant CornerSize that ignores the bounds, so a 12-pixel corner stays 12 pixels whatever the
 * shape's size.
 */
package unnamed;

import android.graphics.RectF;

/**
 * A corner size in pixels, whatever the bounds.
 */
public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
