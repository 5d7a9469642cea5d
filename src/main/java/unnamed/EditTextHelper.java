/*
 * An untyped holder: extra is stored as Object, so readers cast it according to kind, and both are
 * fixed at construction.
 */
package unnamed;

/**
 * Holds one object for a role chosen by kind: an EditText (kind 10), or the PopupState a
 * fade-out ends (TaggedAnimationListener).
 */
public final class EditTextHelper {
    public final Object extra;
    public final byte kind;

    public EditTextHelper(Object extra, byte kind) {
        this.extra = extra;
        this.kind = kind;
    }
}
