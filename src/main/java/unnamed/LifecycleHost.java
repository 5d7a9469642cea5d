package unnamed;

/**
 * Marks an owner of a lifecycle.
 */
public interface LifecycleHost {
}
