/*
 * An immutable pair, queued by ImageHost; applyRecords adds or removes item under key.
 */
package unnamed;

/**
 * One back-stack entry: the item it put in the host's store under key. Popping it takes the item
 * out again.
 */
public final class BackRecord {
    public final String key;
    public final Object item;

    public BackRecord(String key, Object item) {
        this.key = key;
        this.item = item;
    }
}
