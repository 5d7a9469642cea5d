/*
 * Maps keys to context elements in a private hash map. plus copies every element into a new
 * registry and stores the given element under ResettableBuffer.DEFAULT, replacing any element
 * already there.
 */
package unnamed;

import java.util.HashMap;

/** A coroutine context: elements by key. Adding makes a new registry; this one never changes. */
public final class Registry implements Scope {
    private final HashMap<Object, Object> elements = new HashMap<>();

    @Override
    public Object get(Object key) {
        return elements.get(key);
    }

    public Registry plus(DefaultElement element) {
        Registry sum = new Registry();
        sum.elements.putAll(elements);
        sum.elements.put(ResettableBuffer.DEFAULT, element);
        return sum;
    }
}
