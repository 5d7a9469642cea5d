/*
 * An immutable record of one flag, telling whether a file is animated.
 */
package unnamed;

public final class FileInfo {
    public final boolean animated;

    public FileInfo(boolean animated) {
        this.animated = animated;
    }
}
