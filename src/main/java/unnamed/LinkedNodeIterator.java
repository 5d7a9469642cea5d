/*
 * Walks the linked nodes of a SafeIterableMap from its head and returns each ListNode itself. It
 * also listens for node removals, so iteration can continue while the map changes.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeListener implements Iterator {

  public boolean atHead;
  public ListNode current;
  public final SafeIterableMap list;

  public LinkedNodeIterator(SafeIterableMap list) {
    this.list = list;
    this.atHead = true;
  }

  /**
   * If the current node is removed, steps back to its previous node, so next() lands on the
   * removed node's successor. With no previous node it resets to atHead, so next() restarts at the
   * list head.
   */
  @Override // unnamed.NodeListener
  public final void onRemoved(ListNode node) {
    if (node == this.current) {
      this.current = current.previous;
      this.atHead = this.current == null;
    }
  }

  @Override // java.util.Iterator
  public final boolean hasNext() {
    if (this.atHead) {
      if (this.list.head == null) {
        return false;
      }
      return true;
    } else if (this.current == null || this.current.next == null) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Past the end this returns null instead of throwing.
   */
  @Override // java.util.Iterator
  public final Object next() {
    if (this.atHead) {
      this.atHead = false;
      this.current = this.list.head;
    } else {
      this.current = this.current != null ? this.current.next : null;
    }
    return this.current;
  }
}
