/*
 * Builds a rounded corner as a quarter circle sweeping from 180 to 270 degrees, adding a matching
 * arc and a shadow edge to the path builder.
 */
package unnamed;

public final class SemicircleShape extends Assert {
    public SemicircleShape() {
        super(0);
    }

    @Override
    public final void getCornerPath(PathBuilder pathBuilder, float angle, float size) {
        // Example: angle = 40 and size = 0.5 give radius 20 and diameter 40.
        float radius = size * angle;
        pathBuilder.reset(radius, 180.0f, 90.0f);
        float diameter = radius * 2.0f;
        ArcShape arcShape = new ArcShape(0.0f, 0.0f, diameter, diameter);
        arcShape.startAngle = 180.0f;
        arcShape.sweepAngle = 90.0f;
        pathBuilder.operations.add(arcShape);
        EdgeShape edgeShape = new EdgeShape(arcShape);
        pathBuilder.connectShadow(180.0f);
        pathBuilder.shadowOperations.add(edgeShape);
        pathBuilder.currentShadowAngle = 270.0f;
        // The arc's box is the square from 0 to the diameter, so center and halfSize both equal
        // the radius and the end point is (radius, 0), the top of that circle; for radius 20 this
        // is about (20, 0).
        float center = (0.0f + diameter) * 0.5f;
        float halfSize = (diameter - 0.0f) / 2.0f;
        pathBuilder.endX = ((float) Math.cos(Math.toRadians(270.0))) * halfSize + center;
        pathBuilder.endY = halfSize * ((float) Math.sin(Math.toRadians(270.0))) + center;
    }
}
