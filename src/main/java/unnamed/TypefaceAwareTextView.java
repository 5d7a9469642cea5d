/*
 * Adds nothing to TypefaceTextView beyond its single-context constructor.
 */
package unnamed;

import android.content.Context;

public class TypefaceAwareTextView extends TypefaceTextView {
    public TypefaceAwareTextView(Context context) {
        super(context);
    }
}
