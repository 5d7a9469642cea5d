/*
 * Adds a line to (pointX, pointY) in the matrix's local coordinates. It moves the path into that
 * space with the inverted matrix, draws the line, then transforms the path back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToSegment extends PathOperation {
	public float pointX;
	public float pointY;

	@Override
	public final void applyTo(Matrix matrix, Path path) {
		Matrix matrix2 = this.tempMatrix;
		matrix.invert(matrix2);
		path.transform(matrix2);
		path.lineTo(this.pointX, this.pointY);
		path.transform(matrix);
	}

}
