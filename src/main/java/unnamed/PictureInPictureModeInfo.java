/*
 * Immutable event carrying one flag, set at construction, for a change in picture-in-picture mode.
 */
package unnamed;

/**
 * Sent when the activity enters (active) or leaves picture-in-picture mode.
 */
public final class PictureInPictureModeInfo {
    public final boolean active;

    public PictureInPictureModeInfo(boolean active) {
        this.active = active;
    }
}
