/*
 * Two mutable fields, both null until set, with no logic.
 */
package unnamed;

import android.content.res.ColorStateList;

/**
 * A tint list and the state set to pick a colour from it.
 */
public final class TintState {
    public ColorStateList tintList;
    public int[] stateSet;
}
