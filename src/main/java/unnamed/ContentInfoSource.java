/*
 * initialize starts the load; the outcome arrives later through the given callback.
 */
package unnamed;

/**
 * Loads content in the background (the emoji metadata) and reports to callback when done or failed.
 */
public interface ContentInfoSource {
    void initialize(Assert callback);
}
