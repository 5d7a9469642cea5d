/*
 * Copies the given text into a SpannableStringBuilder and stores the watcher class, unchanged,
 * beside it.
 */
package unnamed;

import android.text.SpannableStringBuilder;

/**
 * An editable copy of a text that knows the class of the span watchers it serves.
 */
public final class SpanWatcherEditable extends SpannableStringBuilder {
    public final Class watcherClass;

    public SpanWatcherEditable(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
