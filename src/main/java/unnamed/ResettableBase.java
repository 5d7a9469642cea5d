/*
 * Abstract base with an overridable reset hook whose default body is empty.
 */
package unnamed;

/**
 * A view model: reset runs once when its owner is cleared; by default it has nothing to release.
 */
public abstract class ResettableBase {
    public void reset() {
    }
}
