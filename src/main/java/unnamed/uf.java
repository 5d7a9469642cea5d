package unnamed;

/** The function type of 6 arguments. */
public interface uf {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
