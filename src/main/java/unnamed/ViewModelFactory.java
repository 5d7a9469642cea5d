/*
 * The default methods delegate one way: the form with extras calls the class-only form, which
 * throws unless an implementer overrides it.
 */
package unnamed;

/**
 * Makes view models; given extras, a factory falls back to create(Class), which it must then override.
 */
public interface ViewModelFactory extends ViewModelCreator {
    @Override
    default ResettableBase create(Class modelClass) {
        throw new UnsupportedOperationException("This factory creates view models only with CreationExtras");
    }

    default ResettableBase create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
