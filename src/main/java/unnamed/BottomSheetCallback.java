/*
 * Stores its tracker and a kind byte, both fixed at construction; no method here acts on either.
 */
package unnamed;

/**
 * Made by a sheet's settling tracker (a TaggedWrapper holding the sheet behaviour), which does not
 * keep it.
 */
public class BottomSheetCallback {
    public final TaggedWrapper tracker;
    public final byte kind;

    public BottomSheetCallback(TaggedWrapper tracker, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
