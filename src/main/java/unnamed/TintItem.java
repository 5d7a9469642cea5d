/*
 * Wraps a single TintState in a final field and nothing more.
 */
package unnamed;

/**
 * One tint of a TintableDrawable.
 */
public final class TintItem {
    public final TintState state;

    public TintItem(TintState state) {
        this.state = state;
    }
}
