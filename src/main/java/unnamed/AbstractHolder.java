/*
 * Declares an abstract subclass of Assert that adds no members of its own.
 */
package unnamed;

public abstract class AbstractHolder extends Assert {
}
