/*
 * Keeps one Random for each thread, created on first use through ThreadLocal's initialValue.
 */
package unnamed;

import java.util.Random;

/** One Random for each thread. */
public final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
