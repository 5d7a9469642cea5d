package unnamed;

/**
 * Makes view models; given extras, a factory falls back to c, which it must then override.
 */
public interface ViewModelFactory extends el {
    @Override
    default ResettableBase c(Class modelClass) {
        throw new UnsupportedOperationException("This factory creates view models only with CreationExtras");
    }

    default ResettableBase create(Class modelClass, CreationExtras extras) {
        return c(modelClass);
    }
}
