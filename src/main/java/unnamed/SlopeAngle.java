/*
 * Shape holding an origin point and a line segment endpoint, reporting the slope between them in
 * degrees.
 */
package unnamed;

public final class SlopeAngle extends Shape {
    public final LineToSegment endpoint;
    public final float originX;
    public final float originY;

    public SlopeAngle(LineToSegment lineSegment, float originX, float originY) {
        this.endpoint = lineSegment;
        this.originX = originX;
        this.originY = originY;
    }

    /**
     * atan gives results in (-90, 90) and ignores the quadrant: from origin (0,0), endpoints (1,1)
     * and (-1,-1) both give 45. A vertical segment gives ±90 through float infinity.
     */
    public final float getAngle() {
        LineToSegment lineSegment = this.endpoint;
        return (float) Math.toDegrees(Math.atan((lineSegment.pointY - this.originY) / (lineSegment.pointX - this.originX)));
    }
}
