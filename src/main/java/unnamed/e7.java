package unnamed;

import java.util.Collection;

public final class e7 {
    /** A capacity guess: the size of a collection, else 10. */
    public static int c0(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
