/*
 * Reads a FunctionRef's bound value, which by default is the ref itself.
 */
package unnamed;

public final class LazyValues {
    public static Object evaluate(FunctionRef ref) {
        return ref.getValue();
    }
}
