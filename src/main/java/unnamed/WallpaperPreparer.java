/*
 * Maps one untyped value to another through a single apply call.
 */
package unnamed;

/**
 * A function of one argument: reads a colour from WallpaperColors, or takes a chosen colour or
 * the outcome of an import.
 */
public interface WallpaperPreparer {
    Object apply(Object value);
}
