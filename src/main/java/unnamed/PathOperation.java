package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step of a corner or edge path, given in the corner's own coordinates.
 */
public abstract class PathOperation {
    /**
     * Scratch matrix for the inverse of the transform passed to applyTo.
     */
    public final Matrix tempMatrix = new Matrix();

    /**
     * Adds this step to path, which is already in the space that matrix maps to.
     */
    public abstract void applyTo(Matrix matrix, Path path);
}
