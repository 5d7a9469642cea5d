/*
 * A listener with two families of events, one for a single view and one for a whole set;
 * implementers must supply every method except onCancel.
 */
package unnamed;

/**
 * Hears the animations of a view or of an AnimationSet: onStart, onEnd and onCancel come from a
 * single view's animator, onAnimationStart and onAnimationEnd from a whole set.
 */
public interface AnimatorCallbacks {
    void onAnimationStart();

    void onAnimationEnd();

    void onStart();

    void onEnd();

    /** Nothing to do by default. */
    default void onCancel() {
    }
}
