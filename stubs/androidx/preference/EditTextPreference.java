// Stand-in for androidx's EditTextPreference: only the members this project uses.
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }
}
