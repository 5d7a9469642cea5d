/*
 * Holds one static, mutable Registry that starts with no elements.
 */
package unnamed;

public final class Repository {
    /** The empty context. */
    public static Registry registry = new Registry();
}
