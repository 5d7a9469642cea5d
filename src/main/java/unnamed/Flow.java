/*
 * An immutable scope that only carries the Registry given at construction.
 */
package unnamed;

/** A coroutine scope: the registry its coroutines run with. */
public final class Flow implements CoroutineScopeHandle {
    public final Registry registry;

    public Flow(Registry registry) {
        this.registry = registry;
    }
}
