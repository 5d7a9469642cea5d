/*
 * Groups a null-aware equality test, a thrower for properties read before they are set, and empty
 * hooks that subclasses override for corner paths and load failures.
 */
package unnamed;

/**
 * Shared helpers for equality and late-initialised properties, and the base of corner treatments
 * and loader callbacks. A plain corner adds nothing to the path.
 */
public class Assert {
    /**
     * Stands for null where null cannot be stored.
     */
    public static final LiteralMatcher NULL_SYMBOL = new LiteralMatcher("NULL", (byte) 1);

    public Assert() {
    }

    public Assert(int unused) {
    }

    /**
     * Null equals only null; otherwise the first argument's equals decides the result.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(String propertyName) {
        // For example, propertyName "x" gives the message "lateinit property x has not been
        // initialized".
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public void getCornerPath(PathBuilder pathBuilder, float angle, float size) {
    }

    /**
     * Told by a loader (InitTask) that loading failed; a plain callback does nothing with it.
     */
    public void onFailed(Throwable throwable) {
    }
}
