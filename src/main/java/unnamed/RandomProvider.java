/*
 * Supplies the Random held by its RandomHolder, failing with NullPointerException if the holder
 * yields null.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends ProviderBase {
    public final RandomHolder randomHolder = new RandomHolder();

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        obj.getClass();
        return (Random) obj;
    }
}
