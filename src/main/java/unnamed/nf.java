package unnamed;

/** The function type of 1 argument. */
public interface nf {
    Object invoke(Object p1);
}
