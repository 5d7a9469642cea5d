/*
 * Final concrete subclass of BaseLayout that adds no members of its own.
 */
package unnamed;

public final class BaseLayoutImpl extends BaseLayout {
}
