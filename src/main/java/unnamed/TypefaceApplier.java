/*
 * Hands a Typeface to a text view. The kind byte chooses which view class's static applyTypeface
 * gets the cast view and the value.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements ValueConsumer {
	public final byte kind;
	public final TextView view;

	public TypefaceApplier(TextView textView, byte kind) {
		this.kind = kind;
		this.view = textView;
	}

	@Override
	public final void accept(Object obj) {
		switch (kind) {
			case 0:
				TypefaceTextView.applyTypeface((TypefaceTextView) view, (Typeface) obj);
				return;
			case 1:
				TypefaceAwareTextView.applyTypeface((TypefaceAwareTextView) view, (Typeface) obj);
				return;
			// Any kind other than 0 or 1 lands here, so the view must then be a FontTextView or
			// the cast throws ClassCastException.
			default:
				FontTextView.applyTypeface((FontTextView) view, (Typeface) obj);
				return;
		}
	}
}
