/*
 * Holds a LinkedHashMap of entries, which keeps them in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapCache extends ResettableBase {
    public final LinkedHashMap entries = new LinkedHashMap();
}
