package unnamed;

/** A source a view-model factory can be made from. */
public interface ViewModelFactorySource {
}
