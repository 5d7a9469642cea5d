package unnamed;

/** Makes view models. */
public interface el {
    ResettableBase c(Class modelClass);
}
