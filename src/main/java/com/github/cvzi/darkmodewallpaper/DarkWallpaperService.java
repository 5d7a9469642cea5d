/*
 * Runs the live wallpaper: each engine it creates draws from this service's state, and the service
 * decides night mode from either the system's dark mode or its own light-sensor reading. onCreate
 * adds the instance to a shared weak list, reads the lux threshold once, and starts the sensors
 * only when the threshold is positive and a light sensor exists; onDestroy undoes each step. Night
 * mode is cached in nightMode, filled lazily by isNight or set by setNightMode, which redraws
 * every live engine when the answer changes. Slot images are looked up per day/night and home/lock
 * pair and kept in images.
 */
package com.github.cvzi.darkmodewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BrightnessSensorListener;
import unnamed.PreferenceHelper;
import unnamed.PreferencesGlobal;
import unnamed.ServiceNotifier;
import unnamed.WallpaperImage;
import unnamed.WallpaperEngine;
import unnamed.ImageCache;

/**
 * The live wallpaper: one image by day, another by night. Night follows the system's dark mode,
 * unless the light sensor is on (a lux threshold above 0): then a reading below the threshold is
 * night.
 */
public class DarkWallpaperService extends WallpaperService {
    /** The running services, held weakly. */
    public static final ArrayList<WeakReference<DarkWallpaperService>> instances = new ArrayList<>();
    /** The decoded images of all services. */
    public static final ImageCache imageCache = new ImageCache();
    /** Set once the images were replaced: engines then take their images from imageCache on every frame. */
    public static volatile boolean imagesReplaced;
    /**
     * True while at least one service instance is alive: set in onCreate and cleared in onDestroy
     * only once the instance list is empty.
     */
    public static volatile boolean running;

    /** This service's engines, held weakly. */
    public final ArrayList<WeakReference<WallpaperEngine>> engines = new ArrayList<>();
    /** The slots' descriptions, read from the settings when first drawn. */
    public final HashMap<String, WallpaperImage> images = new HashMap<>();
    /** Night mode as last decided; null until it is needed. */
    public Boolean nightMode;
    public PreferenceHelper preferenceHelper;
    /**
     * The helper's default preferences, where the lux threshold is read.
     */
    public PreferencesGlobal preferencesGlobal;
    /**
     * Lux level read once in onCreate; 0 or less leaves night mode to the system's dark mode.
     */
    public int luxThreshold;
    /** The last light reading, -1 before the first. */
    public float lightLevel = -1f;
    /**
     * Reset to false whenever the sensors are unregistered.
     */
    public boolean isCovered;
    private SensorManager sensorManager;
    /**
     * One listener serves both the light and the proximity sensor, so a single unregisterListener
     * call drops both.
     */
    private final BrightnessSensorListener sensorListener = new BrightnessSensorListener(this, (byte) 0);
    /**
     * Guards against double registration and gates decideNight: while false, any stored reading is
     * ignored.
     */
    private boolean sensorRegistered;
    /** The lock screen has its own slots, so locking and unlocking redraw. */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ServiceNotifier.refreshServices(false);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // The list is shared by every instance, so each access locks on it.
        synchronized (instances) {
            instances.add(new WeakReference<>(this));
        }
        preferenceHelper = new PreferenceHelper(this);
        preferencesGlobal = preferenceHelper.defaultPreferences;
        sensorManager = getSystemService(SensorManager.class);
        luxThreshold = preferencesGlobal.getLuxThreshold();
        // The sensor check keeps registerLightSensor from being handed a null light sensor on
        // devices without one.
        if (luxThreshold > 0 && !isLightSensorDisabled()) {
            registerLightSensor();
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's registrations; the receiver is unregistered before the service goes
        // away.
        unregisterReceiver(screenReceiver);
        unregisterLightSensor();
        synchronized (instances) {
            // Drops this instance and any references already cleared by the garbage collector, so
            // running reflects only live services.
            instances.removeIf(ref -> ref.get() == null || ref.get() == this);
            running = !instances.isEmpty();
        }
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can flip the system's dark mode, which decideNight reads.
        ServiceNotifier.invalidateServices();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes true from TRIM_MEMORY_RUNNING_LOW upward, which includes the UI-hidden and
        // background levels; lighter levels such as RUNNING_MODERATE pass false.
        ServiceNotifier.updateCacheState(level >= TRIM_MEMORY_RUNNING_LOW);
    }

    /**
     * Default-argument form of setNightMode: bit 1 of defaults leaves night mode to be decided
     * again, bit 2 means no forced redraw.
     */
    public static void setNightModeDefault(DarkWallpaperService service, Boolean nightMode, int defaults) {
        // Example: defaults 3 gives setNightMode(null, false), a fresh decision that redraws only
        // on change; defaults 0 passes nightMode through with force true.
        service.setNightMode((defaults & 1) != 0 ? null : nightMode, (defaults & 2) == 0);
    }

    /**
     * Sets night mode, or with null decides it again; the engines redraw when it changed or when
     * forced.
     */
    public void setNightMode(Boolean nightMode, boolean force) {
        boolean night = nightMode != null ? nightMode : decideNight();
        // A null cached value counts as a change, so the first decision always redraws.
        boolean changed = this.nightMode == null || this.nightMode != night;
        this.nightMode = night;
        if (changed || force) {
            // The engine list is locked for the whole loop so it can't change mid-iteration;
            // cleared references are skipped.
            synchronized (engines) {
                for (WeakReference<WallpaperEngine> ref : engines) {
                    WallpaperEngine engine = ref.get();
                    if (engine != null) {
                        engine.drawFrame();
                    }
                }
            }
        }
    }

    public boolean isNight() {
        if (nightMode == null) {
            nightMode = decideNight();
        }
        return nightMode;
    }

    private boolean decideNight() {
        // A registered sensor wins only after its first reading, since lightLevel stays -1 until
        // then. Example: threshold 50 and a reading of 12.5 give night; a reading of 50 gives day.
        if (sensorRegistered && lightLevel >= 0) {
            return lightLevel < luxThreshold;
        }
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public WallpaperImage image(boolean isNight, boolean isLockScreen) {
        synchronized (images) {
            // Keys look like "true/false" (night, lock screen), so at most four descriptions
            // exist; only the first lookup of a key reads the settings.
            return images.computeIfAbsent(isNight + "/" + isLockScreen, key -> preferenceHelper.getWallpaperImage(isNight, isLockScreen));
        }
    }

    /**
     * True when the device has no light sensor.
     */
    public boolean isLightSensorDisabled() {
        return sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }

    /**
     * Listens to the light sensor, and to the proximity sensor that tells when it is covered.
     */
    public void registerLightSensor() {
        // The flag makes repeat calls do nothing, so the listener is never registered twice.
        if (!sensorRegistered) {
            sensorRegistered = true;
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
            Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            // The proximity sensor is optional; without it only light readings arrive.
            if (proximity != null) {
                sensorManager.registerListener(sensorListener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    /**
     * Stops listening; night mode follows the system's dark mode again.
     */
    public void unregisterLightSensor() {
        if (sensorRegistered) {
            // The flag is cleared and the reading reset before setNightMode, so decideNight falls
            // back to the system's dark mode; engines redraw only if that changes the result.
            sensorRegistered = false;
            sensorManager.unregisterListener(sensorListener);
            lightLevel = -1f;
            isCovered = false;
            setNightMode(null, false);
        }
    }
}
