// Stand-in for androidx's Preference: only the members this project uses.
package androidx.preference;

import android.content.Context;

public class Preference {
    /** The context the preference was made with. */
    public final Context a;

    public Preference(Context context) {
        this.a = context;
    }
}
