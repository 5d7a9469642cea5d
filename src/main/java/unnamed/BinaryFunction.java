package unnamed;

/** The function type of two arguments: rf's invoke(Object, Object). */
public interface BinaryFunction extends rf {
}
