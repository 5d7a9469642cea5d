package unnamed;

/** The constraint solver that owns the rows; a row takes it when it is updated from another. */
public class LinearSystem {
}
