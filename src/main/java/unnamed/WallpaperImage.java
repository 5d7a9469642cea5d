/*
 * Holds in final fields a wallpaper image and how it is drawn: file, colour, brightness, contrast,
 * blur, scrolling mode, animation flag and optional custom WallpaperColors. equals, hashCode and
 * toString cover every field, plus a fixed -1 term that is the same for every instance.
 */
package unnamed;

import android.app.WallpaperColors;

import java.io.File;

public final class WallpaperImage {
    public final File imageFile; // Nullable
    public final int color;
    public final float brightness;
    public final float contrast;
    public final float blur;
    public final ScrollingMode scrollingMode;
    public final boolean animated;
    public final WallpaperColors customWallpaperColors; // Nullable

    public WallpaperImage(File file, int color, float brightness, float contrast, float blur,
                           ScrollingMode scrollingMode, boolean animated, WallpaperColors wallpaperColors) {
        // scrollingMode must not be null, since getClass throws NullPointerException on null; file
        // and wallpaperColors may be null.
        scrollingMode.getClass();
        imageFile = file;
        this.color = color;
        this.brightness = brightness;
        this.contrast = contrast;
        this.blur = blur;
        this.scrollingMode = scrollingMode;
        this.animated = animated;
        customWallpaperColors = wallpaperColors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WallpaperImage) {
                WallpaperImage that = (WallpaperImage) other;
                // Floats use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
                // scrollingMode is compared by reference, and the nullable fields through
                // Assert.areEqual.
                return Assert.areEqual(this.imageFile, that.imageFile)
                        && this.color == that.color
                        && Float.compare(this.brightness, that.brightness) == 0
                        && Float.compare(this.contrast, that.contrast) == 0
                        && Float.compare(this.blur, that.blur) == 0
                        && this.scrollingMode == that.scrollingMode
                        && Integer.valueOf(-1).equals(Integer.valueOf(-1))
                        && this.animated == that.animated
                        && Assert.areEqual(this.customWallpaperColors, that.customWallpaperColors);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in the same field order as equals. Null fields add 0,
        // Float.hashCode agrees with Float.compare, and the -1 term adds the same amount to every
        // hash.
        return ((((((((((imageFile == null ? 0 : imageFile.hashCode()) * 31
                + Integer.hashCode(color)) * 31
                + Float.hashCode(brightness)) * 31
                + Float.hashCode(contrast)) * 31
                + Float.hashCode(blur)) * 31
                + scrollingMode.hashCode()) * 31
                + Integer.valueOf(-1).hashCode()) * 31
                + Boolean.hashCode(animated)) * 31)
                + (customWallpaperColors != null ? customWallpaperColors.hashCode() : 0));
    }

    @Override
    public final String toString() {
        // expiration is printed as a constant -1, not read from a field.
        return "WallpaperImage(imageFile="
                + imageFile
                + ", color="
                + color
                + ", brightness="
                + brightness
                + ", contrast="
                + contrast
                + ", blur="
                + blur
                + ", scrollingMode="
                + scrollingMode
                + ", expiration=" + -1
                + ", animated=" + animated
                + ", customWallpaperColors=" + customWallpaperColors
                + ")";
    }
}
