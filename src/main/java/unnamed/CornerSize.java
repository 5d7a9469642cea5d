/*
 * A strategy for corner sizes; an implementation may scale with the bounds or ignore them.
 */
package unnamed;

import android.graphics.RectF;

/**
 * The size of one corner, worked out from the bounds of the shape.
 */
public interface CornerSize {
    float getCornerSize(RectF bounds);
}
