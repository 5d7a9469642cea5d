/*
 * A static helper that registers lifecycle callbacks on one Activity;
 * Activity.registerActivityLifecycleCallbacks needs API 29.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class LifecycleCallbacksCompat {
    /** The callbacks hear only this activity, including its pre- and post- events. */
    public static void register(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
