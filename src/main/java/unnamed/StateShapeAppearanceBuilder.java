/*
 * Plain mutable fields; stateSpecs[i] and shapes[i] must stay paired, and both arrays need at
 * least stateCount entries.
 */
package unnamed;

/**
 * Collects the state specs and their shapes for a StateShapeAppearance; the first stateCount
 * entries of the arrays are used.
 */
public final class StateShapeAppearanceBuilder {
    public int stateCount;
    public ShapeAppearance defaultShape;
    public int[][] stateSpecs;
    public ShapeAppearance[] shapes;
}
