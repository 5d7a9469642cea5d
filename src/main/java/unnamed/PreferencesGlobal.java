/*
 * Wraps one SharedPreferences store with helpers that turn string resource ids into keys and read
 * or write ints for the day or night variant. key appends the variant suffix to the resource
 * string, and getInt and putInt both go through it, so reads and writes of a setting always use
 * the same name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.cvzi.darkmodewallpaper.R;

/**
 * The settings of one screen: the home screen keeps them in the default preferences, which also
 * hold the global settings, the lock screen in a file of its own. Day and night settings share a
 * key resource, with "_day" or "_night" appended.
 */
public final class PreferencesGlobal {
    public final Context context;
    public final SharedPreferences preferences;

    public PreferencesGlobal(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * The threshold is stored as a string; 0, the default, turns the light sensor off.
     */
    public int getLuxThreshold() {
        // parseInt throws NumberFormatException when the stored string is not an integer.
        return Integer.parseInt(preferences.getString(context.getString(R.string.pref_lux_threshold_key), "0"));
    }

    public String key(int keyId, boolean isNight) {
        return context.getString(keyId) + (isNight ? "_night" : "_day");
    }

    public int getInt(int keyId, boolean isNight, int defaultValue) {
        return preferences.getInt(key(keyId, isNight), defaultValue);
    }

    public void putInt(int keyId, boolean isNight, int value) {
        // Each call opens its own edit and applies it asynchronously.
        preferences.edit().putInt(key(keyId, isNight), value).apply();
    }

    public boolean isAnimated(boolean isNight) {
        // The animated flag uses separate day and night resource keys instead of the suffix that
        // key adds.
        return preferences.getBoolean(context.getString(isNight ? R.string.pref_animated_file_night_key : R.string.pref_animated_file_day_key), false);
    }
}
