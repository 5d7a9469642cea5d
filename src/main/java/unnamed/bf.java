package unnamed;

/** The function type of no arguments. */
public interface bf {
    Object a();
}
