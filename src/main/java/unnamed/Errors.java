/*
 * Sends a coroutine failure to the uncaught-exception handler of the calling thread, which falls
 * back to its thread group.
 */
package unnamed;

public final class Errors {
    /** Hands a failure of a coroutine context to the current thread's uncaught-exception handler. */
    public static void handleException(Scope context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
