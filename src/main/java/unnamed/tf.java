package unnamed;

/** The function type of 5 arguments. */
public interface tf {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
