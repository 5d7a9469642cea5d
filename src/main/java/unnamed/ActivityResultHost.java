package unnamed;

/**
 * Marks something that can register for activity results.
 */
public interface ActivityResultHost {
}
