package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.github.cvzi.darkmodewallpaper.DarkWallpaperService;
import com.github.cvzi.darkmodewallpaper.R;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

/**
 * One class serves many roles: the byte kind picks the behaviour of create, onValue and toString, so
 * instances differ only in kind.
 */
public class ServiceNotifier implements MenuPresenterCallback, ViewModelCreator, ValueCallback, SummaryProvider {

    public static ServiceNotifier last;
    public static ServiceNotifier pending;
    public static final ServiceNotifier KIND_1 = new ServiceNotifier((byte) 1);
    public static final ServiceNotifier KIND_2 = new ServiceNotifier((byte) 2);
    public static final ServiceNotifier KIND_3 = new ServiceNotifier((byte) 3);
    public static final ServiceNotifier KIND_4 = new ServiceNotifier((byte) 4);
    public static final ServiceNotifier KIND_5 = new ServiceNotifier((byte) 5);
    /**
     * Kind 6 is the instance whose toString gives "kotlin.Unit".
     */
    public static final ServiceNotifier UNIT = new ServiceNotifier((byte) 6);
    public static final ServiceNotifier KIND_7 = new ServiceNotifier((byte) 7);
    public static final ServiceNotifier KIND_8 = new ServiceNotifier((byte) 8);
    public final byte kind;

    /**
     * The source argument is not stored, and kind is always 17, so create returns a new BufferViewModel and onValue logs
     * like any other non-23 kind.
     */
    public ServiceNotifier(ViewModelFactorySource source) {
        kind = 17;
    }

    /**
     * Enabling clears the strong cache. Disabling copies the entries still alive in the soft
     * cache into the strong cache, so they stay reachable even after the soft references are cleared.
     */
    public static void updateCacheState(boolean enabled) {
        ImageCache cache = DarkWallpaperService.imageCache;
        cache.memoryLow = enabled;
        if (enabled) {
            cache.strongImages.clear();
        } else {
            // Copies the entries still alive in the soft references into the strong cache
            for (Map.Entry<String, SoftReference<CachedImage>> entry : cache.softImages.entrySet()) {
                String key = entry.getKey();
                SoftReference<CachedImage> ref = entry.getValue();
                if (ref != null) {
                    CachedImage image = ref.get();
                    // A cleared soft reference returns null; that entry is skipped and stays in softImages.
                    if (image != null) cache.strongImages.put(key, image);
                }
            }
        }
    }

    /**
     * With forceCache, empties both caches and sets DarkWallpaperService.imagesReplaced; then
     * calls WallpaperEngine.reload on each live engine.
     */
    public static void refreshServices(boolean forceCache) {
        // With forceCache false, both caches and imagesReplaced are left alone, but every live
        // engine still gets WallpaperEngine.reload.
        if (forceCache) {
            ImageCache cache = DarkWallpaperService.imageCache;
            // Empties both caches
            cache.softImages.clear();
            cache.strongImages.clear();
            DarkWallpaperService.imagesReplaced = true;
        }
        // Goes through all running services and their engines
        synchronized (DarkWallpaperService.instances) {
            Iterator<WeakReference<DarkWallpaperService>> iterator = DarkWallpaperService.instances.iterator();
            while (iterator.hasNext()) {
                // Services are held weakly. A collected one yields null and is skipped, and its
                // entry is not removed from instances.
                DarkWallpaperService service = iterator.next().get();
                if (service != null) {
                    synchronized (service.engines) {
                        Iterator<WeakReference<WallpaperEngine>> engineRefs = service.engines.iterator();
                        while (engineRefs.hasNext()) {
                            WallpaperEngine engine = engineRefs.next().get();
                            if (engine != null) WallpaperEngine.reload(engine);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells whether a running service still has a live engine.
     */
    public static boolean hasActiveServices() {
        synchronized (DarkWallpaperService.instances) {
            Iterator<WeakReference<DarkWallpaperService>> iterator = DarkWallpaperService.instances.iterator();
            while(iterator.hasNext()) {
                DarkWallpaperService service = iterator.next().get();
                if (service != null) {
                    synchronized (service.engines) {
                        Iterator<WeakReference<WallpaperEngine>> engineRefs = service.engines.iterator();
                        while (engineRefs.hasNext()) {
                            // The first live engine ends the search. An empty instances list, or one holding
                            // only collected services or engines, gives false.
                            if (engineRefs.next().get() != null) return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Clears the cached state of each engine and tells the system that its colours changed.
     */
    public static void notifyServicesChanged() {
        synchronized (DarkWallpaperService.instances) {
            Iterator<WeakReference<DarkWallpaperService>> iterator = DarkWallpaperService.instances.iterator();
            while(iterator.hasNext()) {
                DarkWallpaperService service = iterator.next().get();
                if (service != null) {
                    synchronized (service.engines) {
                        Iterator<WeakReference<WallpaperEngine>> engineRefs = service.engines.iterator();
                        while (engineRefs.hasNext()) {
                            WeakReference<WallpaperEngine> engineRef = engineRefs.next();
                            WallpaperEngine engine = engineRef.get();
                            if (engine != null) {
                                // This runs once for each live engine, so a service with several
                                // engines, and the shared image caches, are cleared more than once.
                                DarkWallpaperService engineService = engine.service;
                                engineService.images.clear();
                                engineService.nightMode = null;
                                engine.loadedModified = 0L;
                                engine.loadedBitmap = null;
                                engine.drawnImage = null;
                                engine.reportedColors = null;
                                DarkWallpaperService.imageCache.softImages.clear();
                                DarkWallpaperService.imageCache.strongImages.clear();
                            }
                            // The weak reference is read again, so the engine may have been
                            // collected since the first get; the null check is needed here too.
                            WallpaperEngine liveEngine = engineRef.get();
                            if (liveEngine != null) liveEngine.notifyColorsChanged();
                        }
                    }
                }
            }
        }
    }

    private final void ignoreResult(int code, Object data) {}

    /** Calls DarkWallpaperService.setNightModeDefault on each running service. */
    public static void invalidateServices() {
        synchronized (DarkWallpaperService.instances) {
            Iterator<WeakReference<DarkWallpaperService>> iterator = DarkWallpaperService.instances.iterator();
            while(iterator.hasNext()) {
                DarkWallpaperService service = iterator.next().get();
                if (service != null) {
                    DarkWallpaperService.setNightModeDefault(service, null, 3);
                }
            }
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu, boolean allMenusAreClosing) {}

    @Override
    public ResettableBase create(Class modelClass) {
        // Only kind 16 yields AutoSavedViewModel(true); every other kind, including all the shared instances,
        // yields a new BufferViewModel.
        switch (kind) {
            case 16:
                return new AutoSavedViewModel(true);
            default:
                return new BufferViewModel();
        }
    }

    @Override
    public void onValue(int code, Object data) {
        switch (kind) {
            // Kind 23 logs nothing, whatever the code.
            case 23:
                break;
            default:
                {
                    String message;
                    switch (code) {
                        case 1:
                            message = "RESULT_INSTALL_SUCCESS";
                            break;
                        case 2:
                            message = "RESULT_ALREADY_INSTALLED";
                            break;
                        case 3:
                            message = "RESULT_UNSUPPORTED_ART_VERSION";
                            break;
                        case 4:
                            message = "RESULT_NOT_WRITABLE";
                            break;
                        case 5:
                            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                            break;
                        case 6:
                            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                            break;
                        case 7:
                            message = "RESULT_IO_EXCEPTION";
                            break;
                        case 8:
                            message = "RESULT_PARSE_EXCEPTION";
                            break;
                        case 10:
                            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                            break;
                        case 11:
                            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                            break;
                        // Code 9 and any unknown code give an empty message; none of these are
                        // logged.
                        default:
                            message = "";
                            break;
                    }
                    // Only codes 6, 7 and 8 carry a Throwable and are logged
                    if (code != 6 && code != 7 && code != 8) {
                        break;
                    }
                    // data is cast to Throwable, so for codes 6 to 8 any other type of object
                    // throws ClassCastException.
                    Log.e("ProfileInstaller", message, (Throwable) data);
                    break;
                }
        }
    }

    public CharSequence provideSummary(Preference preference) {
        CharSequence summary = null;
        switch (kind) {
            case 11:
                {
                    EditTextPreference editTextPreference = (EditTextPreference) preference;
                    summary = editTextPreference.getText();
                    return TextUtils.isEmpty(summary) ? editTextPreference.getContext().getString(R.string.not_set) : summary;
                }
            default:
                {
                    ListPreference listPreference = (ListPreference) preference;
                    summary = listPreference.getEntry();
                    return TextUtils.isEmpty(summary) ? listPreference.getContext().getString(R.string.not_set) : summary;
                }
        }
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilder menu) {
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return "kotlin.Unit";
            default:
                return super.toString();
        }
    }

    public ServiceNotifier(byte kind) {
        this.kind = kind;
    }
}
