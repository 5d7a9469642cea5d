/*
 * Keeps two-way maps between string keys and request codes, plus the callback and contract for
 * each key. register assigns a code the first time it sees a key and stores the pair.
 * dispatchResult maps a code back to its key, drops that key from launchedKeys and passes the
 * contract's parsed output to the callback. Subclasses start activities through onLaunch.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Hands out request codes for keys and routes each activity result back to the callback that was
 * registered under the key; onLaunch starts the activity.
 */
public abstract class ResultRegistry {
    public final LinkedHashMap keyToRequestCode = new LinkedHashMap();
    public final HashMap requestCodeToKey = new HashMap();
    /** Key to KeyValuePair(callback, contract). */
    public final HashMap keyToCallback = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();

    public abstract void onLaunch(int requestCode, ResourceValue contract, Object input);

    /** A key keeps its request code when registered again; its callback and contract are replaced. */
    public final ActivityResultLauncherImpl register(String key, ResourceValue contract, ResultCallback callback) {
        if (!keyToRequestCode.containsKey(key)) {
            // Codes start at 0x10000, clear of the small codes an activity may use itself.
            Integer requestCode = 0x10000 + keyToRequestCode.size();
            keyToRequestCode.put(key, requestCode);
            requestCodeToKey.put(requestCode, key);
        }
        keyToCallback.put(key, new KeyValuePair(callback, contract));
        return new ActivityResultLauncherImpl(this, key, contract);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) requestCodeToKey.get(requestCode);
        // An unknown code returns false and changes no state.
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        KeyValuePair pair = (KeyValuePair) keyToCallback.get(key);
        // The callback runs on the calling thread with whatever parseResult returns.
        pair.key.onResult(pair.value.parseResult(resultCode, data));
        return true;
    }
}
