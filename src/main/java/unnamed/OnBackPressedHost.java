package unnamed;

/**
 * An owner of a back dispatcher: the same thing as BackDispatcherOwner.
 */
public interface OnBackPressedHost extends BackDispatcherOwner {
}
