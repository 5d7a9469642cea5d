/*
 * Writes error messages to the Android log under one fixed tag, and flushes the process's standard
 * output and error streams on request.
 */
package unnamed;

import android.util.Log;

/**
 * Reports errors to the Android log; callers go on after error returns.
 */
public final class Logger {
    public static final String TAG = "unnamed";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Pushes out anything still buffered in the standard streams the log may write to.
     */
    public static void flush() {
        System.out.flush();
        System.err.flush();
    }
}
