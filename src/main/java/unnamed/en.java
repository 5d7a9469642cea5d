package unnamed;

/** A pair of values. */
public final class en {
    public final Object first;
    public final Object second;

    public en(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
