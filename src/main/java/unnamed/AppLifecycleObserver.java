/*
 * Tracks process-wide visibility from activity callbacks. Each new activity gets a
 * PostResumeStartCallbacks, which raises the counts in the shared ProcessLifecycle. This class
 * lowers startedCount and resumedCount on pause and stop. When no activity is resumed it schedules
 * the pause work after a delay, and ON_STOP reaches the registry only once pauseSent is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

// ============================================================
// AppLifecycleObserver
// 全Activityのライフサイクルを監視し、プロセス全体のライフサイクルイベントを発行する。
// ============================================================
public final class AppLifecycleObserver extends ActivityCallbacksAdapter {
    final ProcessLifecycle outer;

    public AppLifecycleObserver(ProcessLifecycle outer) {
        this.outer = outer;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // 各Activityに PostStarted / PostResumed を受け取るコールバックを登録する
        LifecycleCallbacksCompat.register(activity, new PostResumeStartCallbacks(this.outer));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycle p = this.outer;
        p.resumedCount--;
        // 再開中のActivityが無くなったら 700ms 後に一時停止処理を実行する
        if (p.resumedCount == 0) {
            Handler h = p.handler;
            h.getClass();
            // The 700 ms delay gives the next activity time to resume; its PostResumed callback
            // removes this runnable while pauseSent is still false.
            h.postDelayed(p.pauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycle p = this.outer;
        p.startedCount--;
        if (p.startedCount == 0 && p.pauseSent) {
            // 最後のActivityが止まったら ON_STOP を発行する
            p.registry.handleEvent(LifecycleEvent.ON_STOP);
            // Recording the stop lets the next transition to one started activity send ON_START.
            p.stopSent = true;
        }
    }
}
