/*
 * Drives the more-settings screen under Robolectric with native graphics, checking how its
 * controls reach the global preferences, the image provider and any running wallpaper service. A
 * shadow sensor manager and a shadow light sensor are shared fields. Tests that need the sensor
 * add it first, since the activity can only find sensors the shadow manager holds. Each test
 * builds a fresh activity and reads results through its binding, its imageProvider and the
 * ColorDrawable backgrounds of views.
 */
package com.github.cvzi.darkmodewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;
import com.rarepebble.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.WallpaperEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreSettingsActivityTest {
    /**
     * Shadow of the application's SensorManager; tests add sensors to it, then inspect or fire at
     * whatever listeners the activity and service register.
     */
    final ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
    final Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);

    /**
     * Runs the full create-start-resume lifecycle through setup and returns the activity, for
     * tests that don't need the controller.
     */
    MoreSettingsActivity start() {
        return Robolectric.buildActivity(MoreSettingsActivity.class).setup().get();
    }

    /**
     * Reads a view's solid background colour; throws ClassCastException if the background isn't a
     * ColorDrawable.
     */
    static int background(android.view.View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsTheLightLevelWhileVisible() {
        sensors.addSensor(light);
        ActivityController<MoreSettingsActivity> controller = Robolectric.buildActivity(MoreSettingsActivity.class).setup();
        // A reading of 1234.7 lux is expected to cap the bar at 1000 while the label shows 1234
        // with the fraction dropped, so bar and label use different limits.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{1234.7f}).build());
        assertEquals(1000, controller.get().binding.brightnessBar.getProgress());
        assertEquals("1234", controller.get().binding.brightnessText.getText().toString());
        // Pausing must unregister the light listener, so the sensor is only read while the screen
        // is visible.
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void luxThresholdIsSavedAndReachesRunningServices() {
        sensors.addSensor(light);
        // The service is started before the activity so the threshold change has a running
        // instance to reach.
        DarkWallpaperService service = Robolectric.setupService(DarkWallpaperService.class);
        // Only create is run, so the activity is never resumed and its visible-only light reading
        // from the first test is not active here.
        MoreSettingsActivity activity = Robolectric.buildActivity(MoreSettingsActivity.class).create().get();
        activity.binding.luxThresholdSeekBar.setProgress(50);
        assertEquals(50, activity.preferencesGlobal.getLuxThreshold());
        assertEquals("50", activity.binding.luxThresholdText.getText().toString());
        assertTrue(activity.binding.luxThresholdSwitch.isChecked());
        assertEquals(50, service.luxThreshold);
        assertEquals(1, sensors.getListeners().size());
        // A second activity reads the value back, proving the threshold is persisted and not only
        // held by the first instance.
        MoreSettingsActivity again = Robolectric.buildActivity(MoreSettingsActivity.class).create().get();
        assertEquals(50, again.binding.luxThresholdSeekBar.getProgress());
        assertTrue(again.binding.luxThresholdSwitch.isChecked());
        // Progress 0 turns the feature off: the switch unchecks and the running service drops its
        // light listener.
        activity.binding.luxThresholdSeekBar.setProgress(0);
        assertFalse(activity.binding.luxThresholdSwitch.isChecked());
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void colourButtonsEditResetAndImportTheCustomColours() throws Exception {
        MoreSettingsActivity activity = start();
        // As the asserts below show, colorHomeNight2 maps to colorButtons[4] and to the secondary
        // colour of the (true, false) slot in the image provider.
        activity.findViewById(R.id.colorHomeNight2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ColorPickerView picker = (ColorPickerView) ((FrameLayout) shadowOf(dialog).getView()).getChildAt(0);
        // An unset secondary colour opens the picker at white.
        assertEquals("FFFFFF", picker.getText().toString());
        picker.setText("00FF00");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's result is applied through the main looper, which must be idled before the
        // provider is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, activity.imageProvider.getWallpaperColors(true, false).getSecondaryColor().toArgb());
        assertTrue(activity.imageProvider.isCustomColorsEnabled(true, false));
        assertEquals(Color.GREEN, background(activity.binding.colorButtons[4]));

        // Reset disables custom colours for the slot, clears the secondary colour and repaints the
        // button in its white default.
        activity.findViewById(R.id.resetColors).performClick();
        assertFalse(activity.imageProvider.isCustomColorsEnabled(true, false));
        assertNull(activity.imageProvider.getWallpaperColors(true, false).getSecondaryColor());
        assertEquals(Color.WHITE, background(activity.binding.colorButtons[4]));
    }

    @Test
    @Config(shadows = MainActivityTest.WallpaperShadow.class)
    public void importsTheSystemWallpapersColours() throws Exception {
        // Uses MainActivityTest's wallpaper shadow to make the system wallpaper solid blue.
        MainActivityTest.setWallpaper(Color.BLUE);
        MoreSettingsActivity activity = start();
        activity.findViewById(R.id.importColors).performClick();
        // Import finishes asynchronously, so the test waits on the (true, true) slot's flag and
        // then checks the (false, false) slot, showing that one import fills several slots.
        MainActivityTest.await(() -> activity.imageProvider.isCustomColorsEnabled(true, true));
        assertEquals(Color.BLUE, activity.imageProvider.getWallpaperColors(false, false).getPrimaryColor().toArgb());
        assertEquals(Color.BLUE, background(activity.binding.preview));
    }

    @Test
    public void applyReloadsRunningWallpapersAndGreysTheStatus() {
        DarkWallpaperService service = Robolectric.setupService(DarkWallpaperService.class);
        // Creates an engine directly and marks its current image as drawn, so a reload shows up as
        // drawnImage going back to null.
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        engine.onCreate(null);
        engine.onComputeColors();
        engine.drawnImage = engine.currentImage();
        MoreSettingsActivity activity = start();
        // Apply reloads every running engine and greys the status text to 0xFFCCCCCC.
        activity.findViewById(R.id.apply).performClick();
        assertNull(engine.drawnImage);
        assertEquals(0xFFCCCCCC, activity.binding.statusText.getCurrentTextColor());
    }
}
