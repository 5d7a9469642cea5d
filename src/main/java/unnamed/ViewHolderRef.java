/*
 * volatile makes a write on one thread visible to reads on other threads.
 */
package unnamed;

/**
 * A value shared between a background thread and the task it posts.
 */
public final class ViewHolderRef {
    public volatile Object value;
}
