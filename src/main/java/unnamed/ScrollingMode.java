/*
 * Offers a single constant, so every use of this enum means OFF.
 */
package unnamed;

/**
 * How the image follows the home screen's pages; this version draws it still.
 */
public enum ScrollingMode {
    OFF
}
