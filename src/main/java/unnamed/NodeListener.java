/*
 * Abstract listener with one callback that receives the list node that was removed.
 */
package unnamed;

/**
 * Told when a node leaves the list it walks, so it can step past it.
 */
public abstract class NodeListener {
    public abstract void onRemoved(ListNode node);
}
