/*
 * Final subclass of PlaceholderBase adding nothing beyond a no-argument constructor.
 */
package unnamed;

public final class PlaceholderSubclass extends PlaceholderBase {
    public PlaceholderSubclass() {
        super();
    }
}
