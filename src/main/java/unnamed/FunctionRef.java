/*
 * Receivers need not override getValue; by default they stand for themselves.
 */
package unnamed;

/** A receiver that a generated function or lazy value is bound to. */
public interface FunctionRef {
    /** The bound value; unless overridden, the receiver itself. */
    default Object getValue() {
        return this;
    }
}
