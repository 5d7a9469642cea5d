package unnamed;

/** The function type of 4 arguments. */
public interface sf {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
