package unnamed;

/**
 * A shape of a drawable: one ShapeAppearance, or a StateShapeAppearance that picks one per state.
 */
public interface ShapeSpec {
}
