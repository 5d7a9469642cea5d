/*
 * Seek bar listener on the settings screen that turns the slider position into the light-sensor
 * lux threshold. Each progress change saves the value as a string preference and updates the label
 * and the enable switch. It then walks the wallpaper services' shared instance list so that every
 * live service rereads the threshold and registers or unregisters its light sensor. Touch start
 * and stop do nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.github.cvzi.darkmodewallpaper.DarkWallpaperService;
import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LuxThresholdListener implements SeekBar.OnSeekBarChangeListener {
    public final MoreSettingsActivity activity;
    public final SettingsBinding binding;

    public LuxThresholdListener(SettingsBinding settingsBinding, MoreSettingsActivity moreSettingsActivity) {
        this.activity = moreSettingsActivity;
        this.binding = settingsBinding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PreferencesGlobal preferencesGlobal = this.activity.preferencesGlobal;
        if (preferencesGlobal == null) {
            Assert.throwUninitialized("preferencesGlobal");
            throw null;
        }
        // Stored as a string, so progress 25 becomes "25". The services below read the threshold
        // back from their own preferences object rather than receiving progress directly.
        SharedPreferences.Editor editor = preferencesGlobal.preferences.edit();
        editor.putString(preferencesGlobal.context.getString(R.string.pref_lux_threshold_key), String.valueOf(progress));
        editor.apply();
        SettingsBinding settingsBinding = this.activity.binding;
        if (settingsBinding == null) {
            Assert.throwUninitialized("binding");
            throw null;
        }
        // The label goes through the activity's binding and the switch through the binding given
        // to the constructor. The switch is checked exactly when progress is positive, so 0
        // unchecks it.
        settingsBinding.luxThresholdText.setText(String.valueOf(progress));
        this.binding.luxThresholdSwitch.setChecked(progress > 0);
        // apply the new threshold to every running wallpaper service
        ArrayList instances = DarkWallpaperService.instances;
        // The loop holds the list's monitor, so code locking the same list cannot change it
        // mid-loop. Entries are weak references, and collected services, where get() returns null,
        // are skipped.
        synchronized (instances) {
            for (Object obj : instances) {
                DarkWallpaperService darkWallpaperService = (DarkWallpaperService) ((WeakReference) obj).get();
                if (darkWallpaperService != null) {
                    PreferencesGlobal servicePreferences = darkWallpaperService.preferencesGlobal;
                    if (servicePreferences == null) {
                        Assert.throwUninitialized("preferencesGlobal");
                        throw null;
                    }
                    int threshold = servicePreferences.getLuxThreshold();
                    darkWallpaperService.luxThreshold = threshold;
                    // The sensor is registered only when the threshold is positive and the service
                    // does not report it disabled; a threshold of 0 always unregisters it.
                    if (!(threshold > 0) || darkWallpaperService.isLightSensorDisabled()) {
                        darkWallpaperService.unregisterLightSensor();
                    } else {
                        darkWallpaperService.registerLightSensor();
                    }
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
