// Stand-in for androidx's ProfileInstallReceiver: only the members this project uses (the type;
// setResultCode is BroadcastReceiver's own). Abstract: this project installs no profiles.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
