package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a pasted 8 character ARGB value by dropping its first two (alpha) characters; otherwise limits input to 6 characters.
 */
public final class MaxLengthInputFilter implements InputFilter {
    //limit to 6 digit hex value
    public final LengthFilter lengthFilter = new LengthFilter(6);

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Removed equal to dest length means the whole text is being replaced.
        int added = end - start;
        int removed = dend - dstart;
        // Example: pasting "FF112233" over the text leaves "112233". The characters are not
        // checked for hex here.
        if (added == 8 && removed == dest.length())
            return source.subSequence(2, 8); //argb value replacing the whole text, keep the 6 rgb digits
        return lengthFilter.filter(source, start, end, dest, dstart, dend);
    }
}
