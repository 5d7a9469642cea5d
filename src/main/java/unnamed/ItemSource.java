/*
 * Supplies a Node and reports whether this source is active.
 */
package unnamed;

public interface ItemSource {
  Node getNode();

  boolean isActive();
}
