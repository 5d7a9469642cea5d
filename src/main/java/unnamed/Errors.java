package unnamed;

public final class Errors {
    /** Hands the failure to the context's handler, or else to the current thread's uncaught-exception handler. */
    public static void handleException(Scope context, Throwable exception) {
        Object handler = context.get(Thread.UncaughtExceptionHandler.class);
        Thread thread = Thread.currentThread();
        (handler != null ? (Thread.UncaughtExceptionHandler) handler : thread.getUncaughtExceptionHandler())
                .uncaughtException(thread, exception);
    }
}
