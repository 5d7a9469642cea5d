/*
 * A TypefaceTextView with just the one-argument constructor and no added behaviour.
 */
package unnamed;

import android.content.Context;

public class FontTextView extends TypefaceTextView {
    public FontTextView(Context context) {
        super(context);
    }
}
