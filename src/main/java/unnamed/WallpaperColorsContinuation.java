/*
 * Runs a suspendable step that reads the system wallpaper's colours for one of two activities and
 * posts them to the UI thread. When variant is 0, host is a MainActivity, and for any other value
 * it is a MoreSettingsActivity. invoke builds a fresh instance through create and starts it with
 * the unit value. invokeSuspend rethrows a failed result, then reads the colours and queues a
 * VariantRunnable.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import com.github.cvzi.darkmodewallpaper.activity.MainActivity;
import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

public final class WallpaperColorsContinuation extends CoroutineLambda implements FunctionWithArity, BinaryFunction {
    public final byte variant;
    public final FunctionRef host;

    public WallpaperColorsContinuation(FunctionRef ref, ContinuationHandle completion, byte variant) {
        // The coroutine context comes from the completion, and it is null when there is no
        // completion.
        super(completion, completion != null ? completion.getContext() : null);
        this.variant = variant;
        this.host = ref;
    }

    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            case 0:
                // create returns a new instance bound to the given completion, and that new
                // instance is started with the unit value.
                return ((WallpaperColorsContinuation) create((ContinuationHandle) completion, (CoroutineScopeHandle) scope)).invokeSuspend(ServiceNotifier.UNIT);
            default:
                return ((WallpaperColorsContinuation) create((ContinuationHandle) completion, (CoroutineScopeHandle) scope)).invokeSuspend(ServiceNotifier.UNIT);
        }
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object value) {
        switch (this.variant) {
            case 0:
                // The copy keeps this instance's host and variant, so the cast of host in
                // invokeSuspend matches the activity chosen here.
                return new WallpaperColorsContinuation((MainActivity) this.host, completion, (byte) 0);
            default:
                return new WallpaperColorsContinuation((MoreSettingsActivity) this.host, completion, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // A failed result from the previous step is rethrown here, before any wallpaper
                // work starts.
                Scheduler.throwOnFailure(result);
                final MainActivity mainActivity = (MainActivity) this.host;
                // Reads the colours of the home-screen wallpaper on the coroutine, then posts to
                // the UI thread.
                WallpaperColors wallpaperColors = WallpaperManager.getInstance(mainActivity).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                mainActivity.runOnUiThread(new VariantRunnable(mainActivity, wallpaperColors, (byte) 3));
                break;
            default:
                Scheduler.throwOnFailure(result);
                final MoreSettingsActivity settingsActivity = (MoreSettingsActivity) this.host;
                WallpaperColors settingsWallpaperColors = WallpaperManager.getInstance(settingsActivity).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                // Same work for MoreSettingsActivity, but the runnable gets the colours first,
                // then the activity, with tag 4.
                settingsActivity.runOnUiThread(new VariantRunnable(settingsWallpaperColors, settingsActivity, (byte) 4));
                break;
        }
        // The step ends at once with the unit value. The UI update happens later, when the posted
        // runnable runs.
        return ServiceNotifier.UNIT;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            // Render as the implemented function interface, without the package prefix
            String name = getClass().getGenericInterfaces()[0].toString();
            String prefix = "kotlin.jvm.functions.";
            // 21 is the length of "kotlin.jvm.functions.", so
            // "kotlin.jvm.functions.Function2<...>" becomes "Function2<...>".
            return name.startsWith(prefix) ? name.substring(21) : name;
        }
        return super.toString();
    }
}
