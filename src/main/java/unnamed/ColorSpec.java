/*
 * Builds a new WallpaperColors instead of changing the one it is given. It acts as a two-argument
 * function whose kind byte picks the slot that the new colour takes.
 */
package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;

/**
 * Gives a copy of WallpaperColors with one colour replaced: kinds 10, 13, 14 and 19 the primary,
 * 11, 16, 17 and 20 the secondary, the others the tertiary colour.
 */
public final class ColorSpec implements BinaryFunction {
    public final byte kind;

    public ColorSpec(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object colors, Object color) {
        WallpaperColors old = (WallpaperColors) colors;
        // All three old colours are copied first, so the two slots left untouched carry over.
        Color[] values = {old.getPrimaryColor(), old.getSecondaryColor(), old.getTertiaryColor()};
        switch (kind) {
            case 10:
            case 13:
            case 14:
            case 19:
                values[0] = (Color) color;
                break;
            case 11:
            case 16:
            case 17:
            case 20:
                values[1] = (Color) color;
                break;
            // Every kind outside both lists, such as 12, replaces the tertiary colour.
            default:
                values[2] = (Color) color;
                break;
        }
        // Example: kind 11 with colours (P, S, T) and new colour C gives (P, C, T).
        return new WallpaperColors(values[0], values[1], values[2]);
    }
}
