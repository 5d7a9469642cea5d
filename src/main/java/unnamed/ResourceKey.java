/*
 * Declares a single callback method that receives one result object.
 */
package unnamed;

/**
 * Receives the parsed output of an activity result.
 */
public interface ResourceKey {
    void onResult(Object result);
}
