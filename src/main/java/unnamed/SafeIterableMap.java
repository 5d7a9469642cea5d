/*
 * Keeps entries as a linked list from head to tail and hands out EntryIterator objects over it,
 * remembering each one in a weak map. equals, hashCode and toString all walk the entries through
 * iterator(), so each of those calls registers a new iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public ListNode head;
    public ListNode tail;
    /**
     * Weak keys let an iterator drop out of this map once nothing else refers to it; the value
     * added here is always FALSE.
     */
    public final WeakHashMap iterators;
    public int size;

    public SafeIterableMap() {
        this.iterators = new WeakHashMap();
        this.size = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        // Different sizes fail fast. Otherwise entries are compared pairwise in list order, so the
        // same entries in another order are unequal.
        if (this.size != other.size) {
            return false;
        }
        Iterator it1 = iterator();
        Iterator it2 = other.iterator();
        while (true) {
            EntryIterator iter1 = (EntryIterator) it1;
            if (!iter1.hasNext()) break;
            EntryIterator iter2 = (EntryIterator) it2;
            if (!iter2.hasNext()) break;
            Map.Entry entry1 = (Map.Entry) iter1.next();
            Object entry2 = iter2.next();
            if ((entry1 == null && entry2 != null) || (entry1 != null && !entry1.equals(entry2))) {
                return false;
            }
        }
        // Equal only if both walks end together.
        return (((EntryIterator) it1).hasNext() || ((EntryIterator) it2).hasNext()) ? false : true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int h = 0;
        while (((EntryIterator) it).hasNext()) {
            // The hash is the sum of entry hashes, wrapping on overflow, so it does not depend on
            // order.
            h += ((Map.Entry) ((EntryIterator) it).next()).hashCode();
        }
        return h;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, (byte) 0);
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            EntryIterator iter = (EntryIterator) it;
            if (!iter.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) iter.next()).toString());
            // The separator goes only between entries: two entries give [a, b], and none give [].
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
