/*
 * Combines static helpers with an abstract launcher. The static launch looks up an executor in the
 * scope's registry and runs the block on it. throwOnFailure treats a Throwable result as a failure
 * and rethrows it, using an unchecked generic cast so that even a checked throwable needs no
 * throws clause.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Starts coroutines; as an activity-result launcher, launch hands the input to launch2. */
public abstract class Scheduler {
    /** Runs the block, without a completion, on the executor the scope holds under ResettableBuffer.DEFAULT. */
    public static void launch(Flow scope, WallpaperColorsContinuation block) {
        ((Executor) scope.registry.get(ResettableBuffer.DEFAULT)).execute(() -> block.invoke(scope, null));
    }

    /** A result that is a Throwable is a failure and is thrown as it is; any other value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            Scheduler.<RuntimeException>rethrow((Throwable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        // The cast is erased at run time, so the original throwable is thrown unchanged.
        throw (T) t;
    }

    public final void launch(Object input) {
        launch2(input);
    }

    public abstract void launch2(Object input);
}
