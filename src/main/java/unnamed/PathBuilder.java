/*
 * Collects the drawing steps for one corner and the matching shadow steps, and tracks the current
 * end point and shadow direction. reset must be called before each corner is built: it places both
 * start and end at (0, startY), sets the shadow's current and final angles, and clears both lists.
 * connectShadow then adds zero-radius arcs that turn the shadow in place at the end point.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Records the path of one corner (operations) and of its shadow (shadowOperations), starting at
 * (0, startY) and ending at (endX, endY).
 */
public final class PathBuilder {
    public final ArrayList<PathOperation> operations = new ArrayList<>();
    public final ArrayList<Shape> shadowOperations = new ArrayList<>();
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;

    /**
     * Starts a new path at (0, startY) whose shadow runs from startAngle over sweepAngle degrees.
     */
    public void reset(float startY, float startAngle, float sweepAngle) {
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentShadowAngle = startAngle;
        // The final angle wraps into one turn: a start of 270 with a sweep of 180 gives 90.
        this.endShadowAngle = (startAngle + sweepAngle) % 360.0f;
        operations.clear();
        shadowOperations.clear();
    }

    /**
     * Turns the shadow at the current end point to nextAngle with a zero-radius arc, unless it
     * already points there or the turn is more than 180 degrees.
     */
    public void connectShadow(float nextAngle) {
        if (currentShadowAngle == nextAngle) {
            return;
        }
        // Adding 360 before taking the remainder keeps the sweep non-negative: turning from 300 to
        // 30 gives (30 - 300 + 360) % 360 = 90.
        float sweep = ((nextAngle - currentShadowAngle) + 360.0f) % 360.0f;
        // A turn of more than half a circle adds no arc and leaves currentShadowAngle as it was.
        if (sweep > 180.0f) {
            return;
        }
        // Start and end are both the current end point, so the arc turns the shadow without moving
        // it.
        ArcShape arc = new ArcShape(endX, endY, endX, endY);
        arc.startAngle = currentShadowAngle;
        arc.sweepAngle = sweep;
        shadowOperations.add(new EdgeShape(arc));
        currentShadowAngle = nextAngle;
    }
}
