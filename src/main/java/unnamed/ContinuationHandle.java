/*
 * A minimal continuation that exposes only the context object it belongs to.
 */
package unnamed;

/** A continuation: the context it runs in. */
public interface ContinuationHandle {
    Object getContext();
}
