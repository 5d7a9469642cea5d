/*
 * Derives a corner radius from another size plus an offset. Example: 8 from other with offset -12
 * gives max(0, -4) = 0.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Another corner size moved by a fixed offset, never below 0.
 */
public final class AbsoluteCornerSize implements CornerSize {
    public final float offset;
    public final CornerSize other;

    public AbsoluteCornerSize(float offset, CornerSize other) {
        this.offset = offset;
        this.other = other;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return Math.max(0.0f, other.getCornerSize(bounds) + offset);
    }
}
