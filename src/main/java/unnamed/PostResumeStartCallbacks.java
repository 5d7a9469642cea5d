/*
 * Raises the shared started and resumed counts in ProcessLifecycle after each activity starts or
 * resumes, balancing the decrements made by AppLifecycleObserver. Only the move to one started or
 * one resumed activity can send an event, and only when the matching stop or pause was sent
 * before.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

// ============================================================
// PostResumeStartCallbacks (Activity-level)
// 各Activityに登録し、PostStarted / PostResumed で開始・再開数を数えるコールバック。
// ============================================================
public final class PostResumeStartCallbacks extends ActivityCallbacksAdapter {
    final ProcessLifecycle outer;

    public PostResumeStartCallbacks(ProcessLifecycle outer) {
        this.outer = outer;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycle p = this.outer;
        p.startedCount++;
        // 最初のActivityが開始され、ON_STOP 発行済みなら ON_START を発行
        if (p.startedCount == 1 && p.stopSent) {
            p.registry.handleEvent(LifecycleEvent.ON_START);
            p.stopSent = false;
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        ProcessLifecycle p = this.outer;
        p.resumedCount++;
        if (p.resumedCount == 1) {
            if (!p.pauseSent) {
                // 保留中の一時停止処理を取り消す
                Handler h = p.handler;
                h.getClass();
                // Cancels the delayed pause posted when resumedCount reached 0, so a quick switch
                // between activities sends no event.
                h.removeCallbacks(p.pauseRunnable);
            } else {
                // 一時停止済みからの復帰 → ON_RESUME を発行
                p.registry.handleEvent(LifecycleEvent.ON_RESUME);
                p.pauseSent = false;
            }
        }
    }
}
