/*
 * Maps a WallpaperColors to one of its Color values, chosen by a kind byte fixed at construction,
 * and serves as a WallpaperPreparer.
 */
package unnamed;

import android.app.WallpaperColors;

/**
 * Reads one colour of a slot's WallpaperColors: kinds 1, 4, 5 and 10 the primary, 2, 7, 8 and 11
 * the secondary, the others the tertiary colour (null when unset).
 */
public final class ColorPreset implements WallpaperPreparer {
    public final byte kind;

    public ColorPreset(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // The argument must be a WallpaperColors; anything else throws ClassCastException here.
        WallpaperColors colors = (WallpaperColors) value;
        switch (kind) {
            case 1:
            case 4:
            case 5:
            case 10:
                return colors.getPrimaryColor();
            case 2:
            case 7:
            case 8:
            case 11:
                return colors.getSecondaryColor();
            // Any kind not listed above, for example 0 or 3, ends up here.
            default:
                return colors.getTertiaryColor();
        }
    }
}
