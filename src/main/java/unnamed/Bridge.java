/*
 * Static helpers that never return normally; each one throws an unchecked exception.
 */
package unnamed;

/**
 * Throw helpers for the paths that can only fail.
 */
public final class Bridge {
    /**
     * Reached only with an item of a kind this app never creates (a fragment in a host's store, an
     * element in a view model's buffer): there is nothing to hand it to.
     */
    public static void handle() {
        throw new IllegalStateException("No handler for an item of this kind");
    }

    public static void invalidArgument(int value, String message) {
        // The value is appended to message as it is: message "bad size " and value 3 give "bad
        // size 3".
        throw new IllegalArgumentException(message + value);
    }
}
