/*
 * Declares one lookup from a key to the element held under it.
 */
package unnamed;

/**
 * A coroutine context: elements by key.
 */
public interface Scope {
    Object get(Object key);
}
