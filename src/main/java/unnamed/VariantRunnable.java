/*
 * Carries a host activity, wallpaper colours and a kind fixed at construction; run dispatches on
 * kind and casts the host to the activity type that kind expects.
 */
package unnamed;

import android.app.WallpaperColors;

import com.github.cvzi.darkmodewallpaper.activity.MainActivity;
import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

/**
 * Hands the system wallpaper's colours to the UI thread: kind 3 shows them on the main screen,
 * any other kind saves them as the custom colours of all four slots on the settings screen.
 * Without a system wallpaper the colours are null and nothing is saved.
 */
public final class VariantRunnable implements Runnable {
    public final byte kind;
    public final Object host;
    public final WallpaperColors colors;

    /**
     * The two constructors differ only in parameter order and host type; the kind passed must
     * match the host, because run casts host by kind.
     */
    public VariantRunnable(MainActivity activity, WallpaperColors colors, byte kind) {
        this.kind = kind;
        this.host = activity;
        this.colors = colors;
    }

    public VariantRunnable(WallpaperColors colors, MoreSettingsActivity activity, byte kind) {
        this.kind = kind;
        this.host = activity;
        this.colors = colors;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((MainActivity) host).showWallpaperColors(colors);
                return;
            default:
                MoreSettingsActivity activity = (MoreSettingsActivity) host;
                if (colors != null) {
                    // slot % 2 supplies the first flag and slot > 1 the second, so slots 0 to 3
                    // become (false, false), (true, false), (false, true) and (true, true),
                    // covering all four combinations.
                    for (int slot = 0; slot < 4; slot++) {
                        activity.imageProvider.saveWallpaperColors(slot % 2 == 1, slot > 1, colors);
                        activity.imageProvider.setCustomColorsEnabled(slot % 2 == 1, slot > 1, true);
                    }
                }
                // Refreshing runs even when colors is null, so the screen redraws with the colours
                // it already has.
                activity.refreshColors();
                activity.updatePreview();
        }
    }
}
