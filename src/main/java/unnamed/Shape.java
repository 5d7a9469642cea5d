package unnamed;

/**
 * One step of the shadow that follows a corner or edge path.
 */
public abstract class Shape {
}
