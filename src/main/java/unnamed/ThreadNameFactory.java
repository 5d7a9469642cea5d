/*
 * Gives every thread it makes the same name and the lowest priority, so several threads may carry
 * one name at once.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes low-priority threads that all carry one name.
 */
public final class ThreadNameFactory implements ThreadFactory {
    public final String name;

    public ThreadNameFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
