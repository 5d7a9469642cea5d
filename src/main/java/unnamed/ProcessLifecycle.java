/*
 * Counts started and resumed activities for the whole process and feeds lifecycle events into one
 * registry. attach must run first: it sends ON_CREATE and registers an AppLifecycleObserver built
 * on this object for the application's activities. The counters, the sent flags and the handler
 * bound to the main looper are public state, and pauseRunnable reads that state when it runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The lifecycle of the whole process: started while any activity is started, resumed while any is
 * resumed. The pause is sent 700 ms late so that a switch between activities sends nothing.
 */
public final class ProcessLifecycle {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int startedCount;
    public int resumedCount;
    // Both start true: the process counts as paused and stopped until an activity starts.
    public boolean pauseSent = true;
    public boolean stopSent = true;

    /** Sends ON_PAUSE if still nothing is resumed, then ON_STOP if nothing is started. */
    public final Runnable pauseRunnable = () -> {
        // Checked when the runnable runs, so an activity resumed since it was posted leaves the
        // pause unsent.
        if (resumedCount == 0) {
            pauseSent = true;
            registry.handleEvent(LifecycleEvent.ON_PAUSE);
        }
        // ON_STOP follows only once a pause has been sent, so this runnable never sends ON_STOP
        // before ON_PAUSE.
        if (startedCount == 0 && pauseSent) {
            registry.handleEvent(LifecycleEvent.ON_STOP);
            stopSent = true;
        }
    };

    /** Sends ON_CREATE and starts watching the application's activities. */
    public final void attach(Context context) {
        // Sent before the callbacks are registered, so ON_CREATE comes ahead of any start or
        // resume event.
        registry.handleEvent(LifecycleEvent.ON_CREATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppLifecycleObserver(this));
    }
}
