// Stand-in for androidx's ListPreference: only the members this project uses.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public ListPreference(Context context) {
        super(context);
    }
}
