package unnamed;

/**
 * A coroutine context: elements by key. A failure handler, when there is one, is the
 * Thread.UncaughtExceptionHandler kept under the key Thread.UncaughtExceptionHandler.class.
 */
public interface Scope {
    Object get(Object key);
}
