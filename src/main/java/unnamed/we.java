package unnamed;

/** A view model that records whether its state is saved automatically. */
public final class we extends ResettableBase {
    public final boolean stateAutomaticallySaved;

    public we(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
