package unnamed;

/** The function type of 2 arguments. */
public interface rf {
    Object invoke(Object p1, Object p2);
}
