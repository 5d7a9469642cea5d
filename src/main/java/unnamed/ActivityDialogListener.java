/*
 * A dialog button listener that acts only for kind 1; any other kind makes the click do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Kind 1 opens the app's page in the system settings, where a denied permission can be granted.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public ActivityDialogListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            // The package: URI built from this app's own package name selects its details page.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
