/*
 * Immutable event carrying one flag, set at construction, for a change in multi-window mode.
 */
package unnamed;

/**
 * Sent when the activity enters (active) or leaves multi-window mode.
 */
public final class MultiWindowModeInfo {
    public final boolean active;

    public MultiWindowModeInfo(boolean active) {
        this.active = active;
    }
}
