/*
 * The flag is fixed when the model is made and is only read after that by whoever holds the model.
 */
package unnamed;

/** A view model that records whether its state is saved automatically. */
public final class AutoSavedViewModel extends ResettableBase {
    public final boolean stateAutomaticallySaved;

    public AutoSavedViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
