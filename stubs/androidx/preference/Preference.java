// Stand-in for androidx's Preference: only the members this project uses.
package androidx.preference;

import android.content.Context;

public class Preference {
    /** The context the preference was made with. */
    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
