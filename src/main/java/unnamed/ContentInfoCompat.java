/*
 * A thin wrapper around a ContentInfoReader; even its text form comes straight from the reader.
 */
package unnamed;

/**
 * Content being inserted (pasted, dropped, typed), read through reader.
 */
public final class ContentInfoCompat {
    public final ContentInfoReader reader;

    public ContentInfoCompat(ContentInfoReader reader) {
        this.reader = reader;
    }

    @Override
    public String toString() {
        return reader.toString();
    }
}
