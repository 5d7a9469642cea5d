/*
 * Adds nothing to its parent; the tracker and kind go straight to BottomSheetCallback.
 */
package unnamed;

/**
 * The side sheet's form of BottomSheetCallback.
 */
public final class SideSheetCallback extends BottomSheetCallback {
    public SideSheetCallback(TaggedWrapper tracker, byte kind) {
        super(tracker, kind);
    }
}
