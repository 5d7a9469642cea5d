/*
 * Starts an activity-result request by its key. launch2 looks up the request code for the key in
 * the registry's keyToRequestCode map and records the key in launchedKeys. It then hands the code,
 * contract and input to the registry's onLaunch, and takes the record back out if that call
 * throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends Scheduler {
    public final ResultRegistry registry;
    public final String key;
    public final ResourceValue contract;

    public ActivityResultLauncherImpl(ResultRegistry registry, String key, ResourceValue contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch2(Object input) {
        ResultRegistry registry = this.registry;
        LinkedHashMap linkedHashMap = registry.keyToRequestCode;
        ArrayList arrayList = registry.launchedKeys;
        String str = this.key;
        Object obj = linkedHashMap.get(str);
        ResourceValue contract = this.contract;
        // A key with no request code was never registered, so the launch fails with an
        // IllegalStateException that names the contract and the input.
        if (obj == null) {
            StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            sb.append(contract);
            sb.append(" and input ");
            sb.append(input);
            sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(sb.toString().toString());
        }
        int intValue = ((Number) obj).intValue();
        // The key goes into launchedKeys before onLaunch runs, so it is already recorded while the
        // launch is under way.
        arrayList.add(str);
        try {
            registry.onLaunch(intValue, contract, input);
        } catch (Exception e) {
            // If onLaunch throws, the key recorded just above is removed and the exception is
            // rethrown. remove drops only the first matching entry in the list.
            arrayList.remove(str);
            throw e;
        }
    }
}
