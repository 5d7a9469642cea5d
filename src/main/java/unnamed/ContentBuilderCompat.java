/*
 * Adds a build step to the setters; build returns the finished compat object.
 */
package unnamed;

/**
 * Builds a ContentInfoCompat from a clip, its source and the parts set.
 */
public interface ContentBuilderCompat extends ContentInfoSetter {
    ContentInfoCompat build();
}
