/*
 * Freezes a builder's state count, default shape and paired spec and shape arrays into final
 * fields.
 */
package unnamed;

/**
 * A shape per state: stateSpecs[i] is the state set that selects shapes[i], for the first
 * stateCount entries; defaultShape serves any other state.
 */
public final class StateShapeAppearance implements ShapeSpec {
    public final int stateCount;
    public final ShapeAppearance defaultShape;
    public final int[][] stateSpecs;
    public final ShapeAppearance[] shapes;

    /**
     * Holds the builder's arrays themselves, not copies.
     */
    public StateShapeAppearance(StateShapeAppearanceBuilder builder) {
        // Because the arrays are shared, writing to the builder's arrays after construction also
        // changes this object.
        this.stateCount = builder.stateCount;
        this.defaultShape = builder.defaultShape;
        this.stateSpecs = builder.stateSpecs;
        this.shapes = builder.shapes;
    }
}
