/*
 * Supplies threads that wrap each given runnable in a WorkerThread and pass it the name
 * "fonts-androidx".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable, "fonts-androidx");
    }
}
