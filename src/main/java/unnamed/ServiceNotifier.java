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
import java.util.concurrent.ConcurrentHashMap;

/**
 * One class serves many roles: the byte kind picks the behaviour of c, onValue and toString, so
 * instances differ only in kind.
 */
public class ServiceNotifier implements MenuPresenterCallback, el, ValueCallback, tn {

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
     * The source argument is not stored, and kind is always 17, so c returns a new oi and onValue logs
     * like any other non-23 kind.
     */
    public ServiceNotifier(og source) {
        kind = 17;
    }

    /**
     * Enabling clears the strong cache c. Disabling copies the entries still alive in the soft
     * cache b into c, so they stay reachable even after the soft references are cleared.
     */
    public static void updateCacheState(boolean enabled) {
        mg cacheManager = DarkWallpaperService.o;
        cacheManager.a = enabled;
        if (enabled) {
            ((ConcurrentHashMap<String, bq>) cacheManager.c).clear();
        } else {
            // Se desabilitado, copia os itens ainda vivos das referências suaves para o cache forte
            for (Map.Entry<String, SoftReference<bq>> entry : ((ConcurrentHashMap<String, SoftReference<bq>>) cacheManager.b).entrySet()) {
                String pkg = entry.getKey();
                SoftReference<bq> ref = entry.getValue();
                if (ref != null) {
                    bq st = ref.get();
                    // A cleared soft reference returns null; that entry is skipped and stays in b.
                    if (st != null) ((ConcurrentHashMap<String, bq>) cacheManager.c).put(pkg, st);
                }
            }
        }
    }

    /**
     * Se forceCache for true, esvazia os caches e marca DarkWallpaperService.m;
     * depois chama ha.g em cada engine ativa.
     */
    public static void refreshServices(boolean forceCache) {
        // With forceCache false, both caches and m are left alone, but every live engine still
        // gets ha.g.
        if (forceCache) {
            mg cacheManager = DarkWallpaperService.o;
            // Esvazia os dois caches
            ((ConcurrentHashMap) cacheManager.b).clear();
            ((ConcurrentHashMap) cacheManager.c).clear();
            DarkWallpaperService.m = true;
        }
        // Percorre todos os serviços ativos e suas engines
        synchronized (DarkWallpaperService.instances) {
            Iterator iterator = DarkWallpaperService.instances.iterator();
            while (iterator.hasNext()) {
                // Services are held weakly. A collected one yields null and is skipped, and its
                // entry is not removed from instances.
                DarkWallpaperService svc = (DarkWallpaperService) ((WeakReference) iterator.next()).get();
                if (svc != null) {
                    synchronized (svc.c) {
                        Iterator engineRefs = svc.c.iterator();
                        while (engineRefs.hasNext()) {
                            ha engine = (ha) ((WeakReference) engineRefs.next()).get();
                            if (engine != null) ha.g(engine);
                        }
                    }
                }
            }
        }
    }

    /**
     * Verifica se algum serviço ativo ainda tem uma engine viva.
     */
    public static boolean hasActiveServices() {
        synchronized (DarkWallpaperService.instances) {
            var iterator = DarkWallpaperService.instances.iterator();
            while(iterator.hasNext()) {
                var serv = (WeakReference<DarkWallpaperService>) iterator.next();
                DarkWallpaperService sm = serv.get();
                if (sm != null) {
                    synchronized (sm.c) {
                        Iterator engineRefs = sm.c.iterator();
                        while (engineRefs.hasNext()) {
                            // The first live engine ends the search. An empty instances list, or one holding
                            // only collected services or engines, gives false.
                            if (((WeakReference) engineRefs.next()).get() != null) return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Limpa o estado em cache de cada engine e notifica a mudança de cores.
     */
    public static void notifyServicesChanged() {
        synchronized (DarkWallpaperService.instances) {
            Iterator iterator = DarkWallpaperService.instances.iterator();
            while(iterator.hasNext()) {
                var serv = (WeakReference<DarkWallpaperService>) iterator.next();
                DarkWallpaperService sm = serv.get();
                if (sm != null) {
                    synchronized (sm.c) {
                        Iterator engineRefs = sm.c.iterator();
                        while (engineRefs.hasNext()) {
                            WeakReference engineRefHolder = (WeakReference) engineRefs.next();
                            ha engine = (ha) engineRefHolder.get();
                            if (engine != null) {
                                // This runs once for each live engine, so a service with several
                                // engines, and the shared caches in o, are cleared more than once.
                                DarkWallpaperService svc = engine.J;
                                svc.g.clear();
                                svc.f = null;
                                engine.E = 0L;
                                engine.D = null;
                                engine.C = null;
                                engine.F = null;
                                mg cm = DarkWallpaperService.o;
                                ((ConcurrentHashMap) cm.b).clear();
                                ((ConcurrentHashMap) cm.c).clear();
                            }
                            // The weak reference is read again, so the engine may have been
                            // collected since the first get; the null check is needed here too.
                            ha engineRef = (ha) engineRefHolder.get();
                            if (engineRef != null) engineRef.notifyColorsChanged();
                        }
                    }
                }
            }
        }
    }

    private final void ignoreResult(int code, Object data) {}

    /** Chama DarkWallpaperService.f em cada serviço ativo. */
    public static void invalidateServices() {
        synchronized (DarkWallpaperService.instances) {
            Iterator iterator = DarkWallpaperService.instances.iterator();
            while(iterator.hasNext()) {
                var serv = (WeakReference<DarkWallpaperService>) iterator.next();
                DarkWallpaperService sm = serv.get();
                if (sm != null) {
                    DarkWallpaperService.f(sm, null, 3);
                }
            }
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu, boolean allMenusAreClosing) {}

    @Override
    public ResettableBase c(Class modelClass) {
        // Only kind 16 yields we(true); every other kind, including all the shared instances,
        // yields a new oi.
        switch (kind) {
            case 16:
                return new we(true);
            default:
                return new oi();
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
                    // Só os códigos 6, 7 e 8 trazem um Throwable e são registrados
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

    public CharSequence j(Preference preference) {
        byte kind = this.kind;
        CharSequence summary = null;
        switch (kind) {
            case 11:
                {
                    EditTextPreference editTextPreference = (EditTextPreference) preference;
                    summary = editTextPreference.getText();
                    return TextUtils.isEmpty(summary) ? editTextPreference.a.getString(R.string.not_set) : summary;
                }
            default:
                {
                    ListPreference listPreference = (ListPreference) preference;
                    summary = listPreference.getEntry();
                    return TextUtils.isEmpty(summary) ? listPreference.a.getString(R.string.not_set) : summary;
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
