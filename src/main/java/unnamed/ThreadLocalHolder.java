/*
 * Holds one shared static ThreadLocal whose value is separate for each thread.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
