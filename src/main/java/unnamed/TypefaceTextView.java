/*
 * Wraps setTypeface in a static helper that callers pass the view to; the view must not be null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A text view whose typeface arrives later, once its font has loaded.
 */
public class TypefaceTextView extends TextView {
    public TypefaceTextView(Context context) {
        super(context);
    }

    public static void applyTypeface(TypefaceTextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }
}
