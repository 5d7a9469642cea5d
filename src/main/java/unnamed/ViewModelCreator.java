/*
 * Creates a model for a given class through one method.
 */
package unnamed;

/** Makes view models. */
public interface ViewModelCreator {
    ResettableBase create(Class modelClass);
}
