/*
 * An Executor with no pool: every execute call starts its own thread, so tasks run side by side
 * and in no set order.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The default dispatcher, kept under ResettableBuffer.DEFAULT: runs each task on a new background thread. */
public final class DefaultElement implements Executor {
    @Override
    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
