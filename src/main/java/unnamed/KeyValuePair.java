package unnamed;

public final class KeyValuePair {
    public final ResourceKey key;
    public final ResourceValue value;

    /**
     * Both fields are fixed at construction.
     */
    public KeyValuePair(ResourceKey key, ResourceValue value) {
        this.key = key;
        this.value = value;
    }
}
