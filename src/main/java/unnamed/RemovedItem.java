/*
 * Marks a TrackedItem as removed; toString wraps the item's string as Removed[...].
 */
package unnamed;

public final class RemovedItem {
    public final TrackedItem item;

    public RemovedItem(TrackedItem item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
