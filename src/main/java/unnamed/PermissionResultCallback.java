/*
 * Handles the result of the import permission request for MainActivity. A grant starts the import.
 * A denial shows a long toast and, on API 33 and later, a dialog with the denied message.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Build;
import android.widget.Toast;

import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.activity.MainActivity;

public final class PermissionResultCallback implements ResultCallback {
    public final Object activity;

    public PermissionResultCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object granted) {
        MainActivity activity = (MainActivity) this.activity;
        // The result must be a non-null Boolean, since unboxing null throws.
        boolean isGranted = ((Boolean) granted).booleanValue();
        if (isGranted) {
            activity.startImport();
        } else {
            Toast.makeText(activity, R.string.wallpaper_import_permission_missing, 1).show();
            if (Build.VERSION.SDK_INT >= 33) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.wallpaper_import_dialog_title);
                builder.setMessage(R.string.wallpaper_import_denied);
                // OK hands off to ActivityDialogListener with kind 1; Cancel only closes the
                // dialog.
                builder.setPositiveButton(android.R.string.ok, new ActivityDialogListener(activity, (byte) 1));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
            }
        }
    }
}
