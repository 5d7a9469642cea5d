package unnamed;

/**
 * Marks an owner of saved state.
 */
public interface SavedStateHost {
}
