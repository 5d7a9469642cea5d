/*
 * An empty abstract base with no members; subclasses add all behaviour.
 */
package unnamed;

public abstract class BaseLayout {
}
