/*
 * Produces a packed ARGB colour from the settings screen's wallpaper colours. It fetches
 * WallpaperColors for the given dark and dynamic flags, lets source pick a Color from them, and
 * converts that Color to an int.
 */
package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;

import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

public final class WallpaperColorSupplier implements ValueSupplier {
    public final WallpaperPreparer source;
    public final MoreSettingsActivity activity;
    public final boolean useDarkTheme;
    public final boolean useDynamicColors;

    public WallpaperColorSupplier(WallpaperPreparer source, MoreSettingsActivity activity,
                                   boolean useDarkTheme, boolean useDynamicColors) {
        this.source = source;
        this.activity = activity;
        this.useDarkTheme = useDarkTheme;
        this.useDynamicColors = useDynamicColors;
    }

    @Override
    public final Object get() {
        PreferenceHelper imageProvider = activity.imageProvider;
        if (imageProvider == null) {
            Assert.throwUninitialized("imageProvider");
            // If throwUninitialized returns, throw null still raises a NullPointerException.
            throw null;
        }
        WallpaperColors colors = imageProvider.getWallpaperColors(useDarkTheme, useDynamicColors);
        Color color = (Color) source.apply(colors);
        // A null Color becomes -1, which as ARGB is opaque white (0xFFFFFFFF).
        return color != null ? color.toArgb() : -1;
    }
}
