// Stand-in for androidx's ProfileInstallReceiver: only the install action, and only the host's
// plain part of it. It opens the app's baseline profile asset and reports the outcome through the
// project's own result role; it writes no profile, as this host has no runtime that takes one.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TaggedWrapper;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored here; androidx's receiver also acts on several others, such as
        // skipping the profile.
        if (!"androidx.profileinstaller.action.INSTALL_PROFILE".equals(intent.getAction())) {
            return;
        }
        TaggedWrapper result = new TaggedWrapper(this, (byte) 0);
        try (InputStream profile = context.getAssets().open("dexopt/baseline.prof")) {
            result.onValue(3, null);
        } catch (IOException e) {
            result.onValue(6, e);
        }
    }
}
