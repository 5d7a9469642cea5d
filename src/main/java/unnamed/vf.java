package unnamed;

/** The function type of 7 arguments. */
public interface vf {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
