/*
 * Wraps a LocaleList and delegates equals, hashCode and toString to it, so two wrappers compare by
 * their lists' contents.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // The argument is cast unchecked, so null or any other type makes this throw instead of
        // returning false.
        return this.localeList.equals(((LocaleListWrapper) obj).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
