/*
 * Wraps one TextView in a final field and adds no behaviour of its own.
 */
package unnamed;

import android.widget.TextView;

/**
 * The text view that a kind 12 TaggedWrapper serves.
 */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
