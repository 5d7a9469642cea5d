/*
 * Tests the wallpaper service and its engine: which day/night and home/lock slot is drawn, image
 * adjustments, the light-sensor night decision, and how ServiceNotifier reaches running services
 * and their shared cache. Preferences are written through PreferenceHelper, and engine() builds a
 * new service and engine, keeping the service in a field for later asserts.
 * DarkWallpaperService.instances is static and survives between tests, so it is cleared before
 * each one. pixel draws the engine into a 20x20 bitmap and samples its centre, which only works
 * because each slot here is one uniform colour.
 */
package com.github.cvzi.darkmodewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.PreferenceHelper;
import unnamed.ServiceNotifier;
import unnamed.CachedImage;
import unnamed.WallpaperEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServiceTest {
    final Context context = RuntimeEnvironment.getApplication();
    final PreferenceHelper prefs = new PreferenceHelper(context);
    DarkWallpaperService service;

    @Before
    public void clearServices() {
        // Static registry of running services; without clearing it, services from earlier tests
        // would still receive notifications and count toward hasActiveServices.
        DarkWallpaperService.instances.clear();
    }

    /**
     * Each call starts a new service and overwrites the service field, so later asserts on service
     * see the latest one.
     */
    WallpaperEngine engine() {
        service = Robolectric.setupService(DarkWallpaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        engine.onCreate(null);
        return engine;
    }

    static int pixel(WallpaperEngine engine) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(bitmap));
        return bitmap.getPixel(10, 10);
    }

    /**
     * Writes a solid 4x4 PNG, so any sampled pixel of the drawn frame should show that colour.
     */
    static void writeImage(java.io.File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void drawsTheSlotOfDayOrNightAndScreen() {
        // The asserts below show that screen(true) with false sets the lock screen's day colour:
        // the unlocked day engine still draws white and only the locked one draws blue.
        prefs.screen(true).putInt(R.string.pref_color_key, false, Color.BLUE);
        assertEquals(Color.WHITE, pixel(engine()));
        shadowOf(context.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertEquals(Color.BLUE, pixel(engine()));
        // Night mode with the keyguard unlocked selects the home night slot, which defaults to
        // black.
        RuntimeEnvironment.setQualifiers("+night");
        shadowOf(context.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        assertEquals(Color.BLACK, pixel(engine()));
    }

    @Test
    public void drawsTheImageWithItsAdjustments() throws IOException {
        // Image for the day home slot (all arguments false), which is the slot the unlocked day
        // engine draws.
        writeImage(prefs.getImageFile(false, false, false), Color.GREEN);
        WallpaperEngine engine = engine();
        assertEquals(Color.GREEN, pixel(engine));
        // Brightness 0 darkens the image to black; reload is needed because the engine keeps its
        // loaded adjustments until told otherwise.
        prefs.defaultPreferences.putInt(R.string.pref_brightness_key, false, 0);
        WallpaperEngine.reload(engine);
        assertEquals(Color.BLACK, pixel(engine));
    }

    @Test
    public void lightSensorDecidesNightBelowTheThreshold() {
        // The threshold is stored as a string in the default shared preferences, so the service
        // has to parse it; 100 lux is the boundary.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit().putString(context.getString(R.string.pref_lux_threshold_key), "100").commit();
        ShadowSensorManager sensors = shadowOf(context.getSystemService(SensorManager.class));
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // With a maximum range of 5, a reading of 0 below counts as covered.
        shadowOf(proximity).setMaximumRange(5f);
        sensors.addSensor(light);
        sensors.addSensor(proximity);
        engine();
        assertTrue(sensors.hasListener(sensors.getListeners().get(0), light));
        // 10 lux is below the threshold of 100, so it is night.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{10f}).build());
        assertTrue(service.isNight());
        // Exactly 100 is not below the threshold, so it is day.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{100f}).build());
        assertFalse(service.isNight());
        // Once the proximity sensor reads covered, the dark reading that follows no longer
        // switches to night.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{10f}).build());
        assertFalse(service.isNight());
        // Afterwards no listener is left registered, the proximity one included.
        service.unregisterLightSensor();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void runningServicesAreRefreshedAndInvalidated() {
        WallpaperEngine engine = engine();
        assertTrue(ServiceNotifier.hasActiveServices());
        pixel(engine);
        // A placeholder cache entry with a null image, used only to see whether the cache gets
        // emptied.
        DarkWallpaperService.imageCache.put("x", new CachedImage(null));
        // refreshServices(true) flags the images as replaced and empties both the shared static
        // cache and the service's own images.
        ServiceNotifier.refreshServices(true);
        assertTrue(DarkWallpaperService.imagesReplaced);
        assertNull(DarkWallpaperService.imageCache.get("x"));
        assertTrue(service.images.isEmpty());

        pixel(engine);
        // notifyServicesChanged forgets the drawn image and the cached night decision, so both are
        // worked out again on the next draw.
        ServiceNotifier.notifyServicesChanged();
        assertNull(engine.drawnImage);
        assertNull(service.nightMode);

        RuntimeEnvironment.setQualifiers("+night");
        service.nightMode = false;
        // invalidateServices re-reads night mode from the configuration, here replacing the stale
        // false with TRUE.
        ServiceNotifier.invalidateServices();
        assertEquals(Boolean.TRUE, service.nightMode);

        DarkWallpaperService.imageCache.put("y", new CachedImage(null));
        // updateCacheState(true) empties strongImages but keeps the entry itself, since false
        // brings the one entry back.
        ServiceNotifier.updateCacheState(true);
        assertTrue(DarkWallpaperService.imageCache.strongImages.isEmpty());
        ServiceNotifier.updateCacheState(false);
        assertEquals(1, DarkWallpaperService.imageCache.strongImages.size());
    }

    @Test
    public void reportsTheSlotsCustomColours() {
        WallpaperEngine engine = engine();
        // Without custom colours enabled, the engine reports null.
        assertNull(engine.onComputeColors());
        prefs.saveWallpaperColors(false, false, new WallpaperColors(Color.valueOf(Color.RED), null, null));
        prefs.setCustomColorsEnabled(false, false, true);
        // Colours are saved and enabled for the (false, false) slot, and the notification makes
        // the engine pick them up.
        ServiceNotifier.notifyServicesChanged();
        assertEquals(Color.RED, engine.onComputeColors().getPrimaryColor().toArgb());
    }
}
