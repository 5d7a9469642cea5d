/*
 * An immutable reference to one ImageHost, fixed at construction.
 */
package unnamed;

public final class ImageHostHolder {
    public final ImageHost host;

    public ImageHostHolder(ImageHost host) {
        this.host = host;
    }
}
