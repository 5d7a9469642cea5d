/*
 * Base class whose overridable getRandom supplies the Random that callers use.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Gives the platform's random source; by default the current thread's ThreadLocalRandom. */
public abstract class ProviderBase {
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
