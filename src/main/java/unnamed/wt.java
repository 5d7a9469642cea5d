package unnamed;

/** The function type of 3 arguments. */
public interface wt {
    Object invoke(Object p1, Object p2, Object p3);
}
