/*
 * The events are declared in lifecycle order, so comparing ordinals follows that order.
 */
package unnamed;

/**
 * The lifecycle events a registry hands to its observers.
 */
public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP
}
