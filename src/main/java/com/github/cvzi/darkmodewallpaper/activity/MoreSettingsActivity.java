/*
 * Drives the settings screen: the lux threshold controls show the saved value, twelve colour
 * buttons edit the primary, secondary and tertiary colour of each day/night and home/lock slot,
 * and a light listener runs while the screen is visible. Colour edits go through
 * MainActivity.showColorDialog, are saved as the slot's wallpaper colours, and then refresh the
 * buttons and the preview. The light listener is registered in onResume and removed in onPause, so
 * the sensor runs only while the screen is in front.
 */
package com.github.cvzi.darkmodewallpaper.activity;

import android.app.Activity;
import android.app.WallpaperColors;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.github.cvzi.darkmodewallpaper.R;

import unnamed.BrightnessSensorListener;
import unnamed.ColorPreset;
import unnamed.ColorSpec;
import unnamed.FunctionRef;
import unnamed.LuxThresholdListener;
import unnamed.PreferenceHelper;
import unnamed.PreferencesGlobal;
import unnamed.SettingsBinding;
import unnamed.SettingsClickListener;
import unnamed.SliderPresetClickListener;
import unnamed.WallpaperColorSupplier;

/**
 * The settings screen: the light level and the lux threshold of the light sensor, the custom
 * wallpaper colours of the four slots, and a button that makes running wallpapers reload.
 */
public class MoreSettingsActivity extends Activity implements FunctionRef {
    /** The SettingsClickListener mode of each colour button, in the binding's order. */
    static final byte[] COLOR_BUTTON_MODES = {3, 4, 5, 6, 7, 9, 0, 8, 10, 11, 12, 13};
    /** A ColorPreset kind reading the primary, secondary and tertiary colour. */
    static final byte[] COLOR_PRESETS = {1, 2, 12};

    public SettingsBinding binding;
    public PreferenceHelper imageProvider;
    public PreferencesGlobal preferencesGlobal;
    private SensorManager sensorManager;
    private final BrightnessSensorListener lightListener = new BrightnessSensorListener(this, (byte) 1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_settings);
        binding = new SettingsBinding(this);
        imageProvider = new PreferenceHelper(this);
        preferencesGlobal = imageProvider.defaultPreferences;
        sensorManager = getSystemService(SensorManager.class);

        int threshold = preferencesGlobal.getLuxThreshold();
        binding.luxThresholdSeekBar.setProgress(threshold);
        binding.luxThresholdText.setText(String.valueOf(threshold));
        // The switch shows on for any threshold above 0, the same test the wallpaper service uses
        // to start its sensor.
        binding.luxThresholdSwitch.setChecked(threshold > 0);
        binding.luxThresholdSeekBar.setOnSeekBarChangeListener(new LuxThresholdListener(binding, this));

        // colorButtons must hold at least as many buttons as there are modes, twelve.
        for (int i = 0; i < COLOR_BUTTON_MODES.length; i++) {
            binding.colorButtons[i].setOnClickListener(new SettingsClickListener(this, COLOR_BUTTON_MODES[i]));
        }
        findViewById(R.id.resetColors).setOnClickListener(new SettingsClickListener(this, (byte) 1));
        findViewById(R.id.importColors).setOnClickListener(new SettingsClickListener(this, (byte) 2));
        findViewById(R.id.apply).setOnClickListener(new SliderPresetClickListener(binding, (byte) 1));
        refreshColors();
        updatePreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) {
            // Registered only on devices with a light sensor, at UI rate while the screen is
            // visible.
            sensorManager.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(lightListener);
        super.onPause();
    }

    private int color(boolean isNight, boolean isLockScreen, ColorPreset preset) {
        // The supplier returns the colour boxed; the cast unboxes it.
        return (Integer) new WallpaperColorSupplier(preset, this, isNight, isLockScreen).get();
    }

    /**
     * Opens the colour picker on one colour of a slot; OK saves it and turns the slot's custom
     * colours on.
     */
    public void pickColor(boolean isNight, boolean isLockScreen, String title, ColorPreset preset, ColorSpec spec) {
        MainActivity.showColorDialog(this, title, color(isNight, isLockScreen, preset), color -> {
            // The slot's current colours are read and spec replaces only the edited one, so the
            // others keep their values.
            WallpaperColors colors = imageProvider.getWallpaperColors(isNight, isLockScreen);
            imageProvider.saveWallpaperColors(isNight, isLockScreen, (WallpaperColors) spec.invoke(colors, Color.valueOf((Integer) color)));
            // Custom colours are switched on so the edit takes effect.
            imageProvider.setCustomColorsEnabled(isNight, isLockScreen, true);
            refreshColors();
            updatePreview();
            return null;
        });
    }

    /**
     * Colours each button with the colour it edits.
     */
    public void refreshColors() {
        for (int i = 0; i < binding.colorButtons.length; i++) {
            // Buttons come in threes per slot: home day, home night, lock day, lock night.
            // Example: i = 7 gives 7 % 6 = 1, so day, lock screen, COLOR_PRESETS[1]; i = 4 gives
            // night, home screen, COLOR_PRESETS[1].
            binding.colorButtons[i].setBackgroundColor(color(i % 6 >= 3, i >= 6, new ColorPreset(COLOR_PRESETS[i % 3])));
        }
    }

    /**
     * Shows the home screen's image for the current dark mode over the primary colour it reports.
     */
    public void updatePreview() {
        // Night here follows only the system's dark mode, never the light sensor.
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        binding.preview.setFile(imageProvider.getImageFile(night, false));
        // The custom primary colour is shown only when custom colours are on; otherwise the slot's
        // plain colour.
        binding.preview.setBackgroundColor(imageProvider.isCustomColorsEnabled(night, false)
                ? imageProvider.getWallpaperColors(night, false).getPrimaryColor().toArgb()
                : imageProvider.getColor(night, false));
    }
}
