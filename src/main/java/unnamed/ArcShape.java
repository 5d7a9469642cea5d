/*
 * Adds an elliptical arc to a path that is kept in transformed coordinates. The oval's bounds are
 * fixed, while the start angle and sweep can change after construction.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * An arc along the oval inside (left, top, right, bottom), from startAngle over sweepAngle
 * degrees.
 */
public final class ArcShape extends PathOperation {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void applyTo(Matrix matrix, Path path) {
        // Like LineToSegment: add the arc in local coordinates, then map the path back.
        Matrix inverse = this.tempMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        // With forceMoveTo false, a straight line joins the arc to the current point instead of
        // starting a new contour.
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
        // Mapping back by matrix returns the path to its original coordinates, with the arc now
        // placed in them.
        path.transform(matrix);
    }
}
