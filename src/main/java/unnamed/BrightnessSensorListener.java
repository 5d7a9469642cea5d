/*
 * Routes sensor readings to one of two owners chosen by kind. With kind 0 the context is the
 * wallpaper service, which gets night mode from the light sensor and a covered flag from the
 * proximity sensor. Any other kind treats the context as the settings activity and copies the
 * first reading onto its brightness bar and text. The proximity branch sets the covered flag that
 * the light branch reads, so while the service is covered, light readings are dropped without
 * touching the light level or night mode.
 */
package unnamed;

import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.ProgressBar;

import com.github.cvzi.darkmodewallpaper.DarkWallpaperService;
import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

public final class BrightnessSensorListener implements SensorEventListener {
    /**
     * 0 selects the wallpaper-service behaviour; every other value selects the settings-activity
     * behaviour.
     */
    public final byte kind;
    /**
     * Cast on each event to the type that kind requires, so a mismatched pair fails with
     * ClassCastException at the first reading.
     */
    public final ContextWrapper context;

    private void onServiceAccuracyChanged(Sensor sensor, int i) {
    }

    private void onSettingsAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        // Both targets ignore accuracy changes; the switch only repeats the dispatch used for
        // readings.
        switch (this.kind) {
            case 0:
                onServiceAccuracyChanged(sensor, i);
                return;
            default:
                onSettingsAccuracyChanged(sensor, i);
                return;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        boolean covered = false;
        switch (this.kind) {
            case 0:
                DarkWallpaperService darkWallpaperService = (DarkWallpaperService) this.context;
                // Throws NullPointerException for a null event, unlike the settings branch, which
                // ignores null.
                sensorEvent.getClass();
                if (sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
                    float[] values = sensorEvent.values;
                    values.getClass();
                    if (values.length != 0) {
                        if (!darkWallpaperService.isCovered) {
                            float lux = sensorEvent.values[0];
                            darkWallpaperService.lightLevel = lux;
                            // Strictly below the threshold means night: with a threshold of 10,
                            // 9.5 lux turns night mode on and exactly 10 turns it off.
                            if (lux < darkWallpaperService.luxThreshold) {
                                darkWallpaperService.setNightMode(Boolean.TRUE, false);
                                return;
                            } else {
                                darkWallpaperService.setNightMode(Boolean.FALSE, false);
                                return;
                            }
                        }
                        return;
                    }
                }
                if (sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    float[] values2 = sensorEvent.values;
                    values2.getClass();
                    if (values2.length != 0) {
                        float distance = sensorEvent.values[0];
                        float maximumRange = sensorEvent.sensor.getMaximumRange();
                        // A reading below the sensor's maximum range counts as covered; with a
                        // maximum range of 5, a reading of 0 sets the flag and a reading of 5
                        // clears it.
                        if (distance < maximumRange) {
                            covered = true;
                        }
                        darkWallpaperService.isCovered = covered;
                        return;
                    }
                    return;
                }
                return;
            default:
                if (sensorEvent != null) {
                    float[] values3 = sensorEvent.values;
                    values3.getClass();
                    if (values3.length != 0) {
                        // Truncated, so 250.7 becomes 250; with a bar maximum of 100 the bar is
                        // capped at 100 while the text still shows 250.
                        int level = (int) sensorEvent.values[0];
                        SettingsBinding binding =
                                ((MoreSettingsActivity) this.context).binding;
                        if (binding == null) {
                            Assert.throwUninitialized("binding");
                            throw null;
                        }
                        ProgressBar progressBar = binding.brightnessBar;
                        progressBar.setProgress(Math.min(level, progressBar.getMax()));
                        binding.brightnessText.setText(String.valueOf(level));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public BrightnessSensorListener(ContextWrapper context, byte kind) {
        this.kind = kind;
        this.context = context;
    }
}
