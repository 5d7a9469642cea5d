/*
 * Reads and writes the settings of each wallpaper slot, which is chosen by a night flag and a
 * lock-screen flag. screen picks the preferences store for the screen, and every read goes through
 * that store's key, which tags the day or night variant. Image files live in the app's files
 * directory under names built from the same flags. getWallpaperImage gathers a slot's file,
 * colour, adjustments, animated flag and optional custom colours into one value. colorFilter turns
 * brightness and contrast into a colour matrix.
 */
package unnamed;

import android.app.WallpaperColors;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.preference.PreferenceManager;

import com.github.cvzi.darkmodewallpaper.R;

import java.io.File;

/**
 * The four wallpaper slots: day or night, on the home screen (defaultPreferences) or the lock
 * screen (alternatePreferences), with their image files, colours and adjustments.
 */
public final class PreferenceHelper {
    public final Context context;
    public final PreferencesGlobal defaultPreferences;
    public final PreferencesGlobal alternatePreferences;

    public PreferenceHelper(Context context) {
        this.context = context;
        // The home screen uses the default preferences and the lock screen a separate private
        // store named lockscreen, so the same key can hold different values on each screen.
        defaultPreferences = new PreferencesGlobal(context, PreferenceManager.getDefaultSharedPreferences(context));
        alternatePreferences = new PreferencesGlobal(context, context.getSharedPreferences("lockscreen", Context.MODE_PRIVATE));
    }

    public PreferencesGlobal screen(boolean isLockScreen) {
        return isLockScreen ? alternatePreferences : defaultPreferences;
    }

    public File getImageFile(boolean isNight, boolean isLockScreen, boolean isAnimated) {
        // Names combine the flags: night on the lock screen without animation gives
        // lock_night.png, and an animated day slot on the home screen gives day.animated.
        return new File(context.getFilesDir(), (isLockScreen ? "lock_" : "") + (isNight ? "night" : "day") + (isAnimated ? ".animated" : ".png"));
    }

    /**
     * The file the slot shows: the animated one when the slot's animated flag is set.
     */
    public File getImageFile(boolean isNight, boolean isLockScreen) {
        return getImageFile(isNight, isLockScreen, screen(isLockScreen).isAnimated(isNight));
    }

    /**
     * The slot's solid colour, drawn where there is no image: white by day, black by night.
     */
    public int getColor(boolean isNight, boolean isLockScreen) {
        // A slot with no saved colour falls back to black at night and white by day.
        return screen(isLockScreen).getInt(R.string.pref_color_key, isNight, isNight ? Color.BLACK : Color.WHITE);
    }

    /**
     * The saved custom colours; a slot with none saved has the placeholder of colour int 0.
     */
    public WallpaperColors getWallpaperColors(boolean isNight, boolean isLockScreen) {
        PreferencesGlobal screen = screen(isLockScreen);
        String key = screen.key(R.string.pref_wallpaper_colors_key, isNight);
        // Each of the three colours is stored under the slot key plus index 0, 1 or 2; an index
        // with nothing saved stays null.
        Color[] colors = new Color[3];
        for (int i = 0; i < 3; i++) {
            if (screen.preferences.contains(key + i)) {
                colors[i] = Color.valueOf(screen.preferences.getInt(key + i, 0));
            }
        }
        // A missing primary is replaced by the colour of int 0, while secondary and tertiary pass
        // through and may be null.
        return new WallpaperColors(colors[0] != null ? colors[0] : Color.valueOf(0), colors[1], colors[2]);
    }

    public void saveWallpaperColors(boolean isNight, boolean isLockScreen, WallpaperColors colors) {
        PreferencesGlobal screen = screen(isLockScreen);
        String key = screen.key(R.string.pref_wallpaper_colors_key, isNight);
        Color[] values = {colors.getPrimaryColor(), colors.getSecondaryColor(), colors.getTertiaryColor()};
        android.content.SharedPreferences.Editor editor = screen.preferences.edit();
        for (int i = 0; i < 3; i++) {
            // A null colour removes its stored index, so a later read sees it as missing rather
            // than finding an older value.
            if (values[i] != null) {
                editor.putInt(key + i, values[i].toArgb());
            } else {
                editor.remove(key + i);
            }
        }
        // All three changes go in one edit, and apply writes it asynchronously.
        editor.apply();
    }

    public boolean isCustomColorsEnabled(boolean isNight, boolean isLockScreen) {
        // The flag is stored as an int: any non-zero value counts as enabled, and a missing key
        // counts as disabled.
        return screen(isLockScreen).getInt(R.string.pref_custom_colors_key, isNight, 0) != 0;
    }

    public void setCustomColorsEnabled(boolean isNight, boolean isLockScreen, boolean enabled) {
        screen(isLockScreen).putInt(R.string.pref_custom_colors_key, isNight, enabled ? 1 : 0);
    }

    /**
     * What the wallpaper draws for the slot.
     */
    public WallpaperImage getWallpaperImage(boolean isNight, boolean isLockScreen) {
        PreferencesGlobal screen = screen(isLockScreen);
        File file = getImageFile(isNight, isLockScreen);
        // Only an existing file is passed, otherwise null. Brightness and contrast default to 500,
        // the neutral value, and blur defaults to 0. Custom colours are read only when they are
        // enabled.
        return new WallpaperImage(file.exists() ? file : null, getColor(isNight, isLockScreen),
                screen.getInt(R.string.pref_brightness_key, isNight, 500),
                screen.getInt(R.string.pref_contrast_key, isNight, 500),
                screen.getInt(R.string.pref_blur_key, isNight, 0),
                ScrollingMode.OFF, screen.isAnimated(isNight),
                isCustomColorsEnabled(isNight, isLockScreen) ? getWallpaperColors(isNight, isLockScreen) : null);
    }

    /**
     * The filter of a slot's brightness and contrast; screen 1 is the lock screen.
     */
    public ColorFilter colorFilterFor(boolean isNight, int screen) {
        // Any screen value other than 1 selects the home screen.
        PreferencesGlobal preferences = screen(screen == 1);
        return colorFilter(preferences.getInt(R.string.pref_brightness_key, isNight, 500), preferences.getInt(R.string.pref_contrast_key, isNight, 500));
    }

    /**
     * Brightness and contrast run from 0 to 1000 and leave the image unchanged at 500.
     */
    public static ColorFilter colorFilter(float brightness, float contrast) {
        // Example: contrast 1000 at brightness 500 gives scale 2 and offset (1 - 2) * 128 = -128,
        // so mid-grey 128 stays at 128 and a channel of 192 becomes 256, which the matrix clamps
        // to 255. Brightness 1000 at contrast 500 keeps scale 1 and adds 255.
        float scale = contrast / 500f;
        float offset = (brightness - 500f) / 500f * 255f + (1f - scale) * 128f;
        // The alpha row is the identity, so transparency is left as it was.
        return new ColorMatrixColorFilter(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }
}
