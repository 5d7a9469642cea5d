/*
 * Holds the twelve parts of a shape as mutable public fields and copies them into a
 * ShapeAppearanceBuilder, so callers can start a new shape from this one.
 */
package unnamed;

/**
 * A built shape: four corner treatments, four corner sizes and four edge treatments.
 */
public final class ShapeAppearance implements ShapeSpec {
    public Assert topLeftCorner;
    public Assert topRightCorner;
    public Assert bottomRightCorner;
    public Assert bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public ServiceNotifier topLeftEdge;
    public ServiceNotifier topRightEdge;
    public ServiceNotifier bottomRightEdge;
    public ServiceNotifier bottomLeftEdge;

    /**
     * A builder holding the same corner, size and edge objects as this shape.
     */
    public ShapeAppearanceBuilder toBuilder() {
        // The twelve assignments below replace whatever the builder's constructor put into these
        // fields.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        // These are references, not copies, so mutating a corner, size or edge object changes both
        // this shape and anything built from the builder.
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftCornerSize = topLeftCornerSize;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        builder.topLeftEdge = topLeftEdge;
        builder.topRightEdge = topRightEdge;
        builder.bottomRightEdge = bottomRightEdge;
        builder.bottomLeftEdge = bottomLeftEdge;
        return builder;
    }
}
