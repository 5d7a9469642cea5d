package unnamed;

/** A reference to a class (see ClassReference). */
public interface ClassBasedDeclarationContainer {
}
