/*
 * A Runnable given to a pool; it reports to its callback and then shuts that same pool down.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads the emoji metadata for loader on the pool and reports to callback. No emoji font provider
 * exists here, so it always reports the failure, then shuts the pool down.
 */
public final class InitTask implements Runnable {
    public final TaggedWrapper loader;
    public final Assert callback;
    public final ThreadPoolExecutor executor;

    public InitTask(TaggedWrapper loader, Assert callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            // The failure reaches the callback as a RuntimeException; a plain Assert callback
            // ignores it.
            callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
        } finally {
            // This runs in finally, so the pool is shut down even if onFailed throws; shutdown
            // lets running tasks finish but accepts no new ones.
            executor.shutdown();
        }
    }
}
