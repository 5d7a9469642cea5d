/*
 * A single call, dispose, releases whatever the handle holds on to.
 */
package unnamed;

public interface DisposableHandle {
    void dispose();
}
