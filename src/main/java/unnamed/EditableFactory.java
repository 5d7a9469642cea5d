/*
 * Creates editables that carry span watching once spannableClass has been set, and falls back to
 * the platform's plain editable otherwise.
 */
package unnamed;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static volatile EditableFactory instance;
    public static Class spannableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        Class cls = spannableClass;
        return cls != null ? new SpanWatcherEditable(cls, source) : super.newEditable(source);
    }
}
