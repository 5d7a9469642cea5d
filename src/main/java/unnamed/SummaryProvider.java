/*
 * Lets each preference supply its summary text through a single call.
 */
package unnamed;

import androidx.preference.Preference;

/** Gives the summary shown under a preference. */
public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
