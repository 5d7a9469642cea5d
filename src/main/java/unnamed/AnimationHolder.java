/*
 * Wraps a single PopupState so it can be handed along as one value.
 */
package unnamed;

/**
 * Holds the state whose bar a fade-in shows.
 */
public final class AnimationHolder {
    public final PopupState state;

    public AnimationHolder(PopupState state) {
        this.state = state;
    }
}
