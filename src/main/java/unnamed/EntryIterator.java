/*
 * An iterator over doubly linked nodes that is also a NodeListener, told when a node is removed.
 * next returns the current node and works out the one after it. onRemoved moves nextNode or end
 * off a removed node, so the walk goes on from the right place.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks nodes from start to end: kind 0 follows next (start is the head, end the tail), any other
 * kind follows previous. A removed node is stepped past, so iterating survives removal.
 */
public final class EntryIterator extends NodeListener implements Iterator {
    public final byte kind;
    public ListNode nextNode;
    public ListNode end;

    public EntryIterator(ListNode start, ListNode end, byte kind) {
        this.nextNode = start;
        this.end = end;
        this.kind = kind;
    }

    private ListNode forward(ListNode node) {
        return kind == 0 ? node.next : node.previous;
    }

    private ListNode backward(ListNode node) {
        return kind == 0 ? node.previous : node.next;
    }

    /** The node after nextNode, or null once end is reached. */
    private ListNode following() {
        // Once nextNode is end, iteration stops after returning it; a null end means nothing is
        // left.
        return nextNode == end || end == null ? null : forward(nextNode);
    }

    @Override
    public final boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public final Object next() {
        ListNode result = nextNode;
        nextNode = following();
        return result;
    }

    @Override
    public final void onRemoved(ListNode node) {
        // The only node still to be returned was removed, so iteration ends here.
        if (end == node && node == nextNode) {
            nextNode = null;
            end = null;
        }
        if (end == node) {
            // end steps one node back toward the start; for example, removing tail C from A-B-C
            // makes B the end.
            end = backward(end);
        }
        if (nextNode == node) {
            // The removed node's link is followed to its neighbour, bounded by the end that was
            // just adjusted.
            nextNode = following();
        }
    }
}
