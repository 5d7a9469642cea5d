/*
 * An immutable record of one view-model class, set at construction.
 */
package unnamed;

/**
 * Declares that a factory can make view models of type.
 */
public final class Initializer {
    public final Class type;

    public Initializer(Class type) {
        this.type = type;
    }
}
