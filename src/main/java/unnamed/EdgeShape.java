/*
 * A Shape that keeps the ArcShape it follows, fixed at construction.
 */
package unnamed;

/**
 * The shadow step that follows an arc.
 */
public final class EdgeShape extends Shape {
    public final ArcShape arc;

    public EdgeShape(ArcShape arc) {
        this.arc = arc;
    }
}
