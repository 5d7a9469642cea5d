/*
 * Passes task and name straight to Thread and adds no behaviour.
 */
package unnamed;

/**
 * A thread that runs the given task under the given name.
 */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable task, String name) {
        super(task, name);
    }
}
