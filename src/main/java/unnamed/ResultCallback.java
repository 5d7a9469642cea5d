package unnamed;

/**
 * The activity-result callback; the same thing as the ResourceKey a KeyValuePair keeps.
 */
public interface ResultCallback extends ResourceKey {
}
