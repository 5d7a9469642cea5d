/*
 * Runnable that finishes an image import by branching on the ImportResult's success flag, which it
 * first passes to the optional WallpaperPreparer. On success it deletes both stored variants of
 * the target day or night slot, renames the imported file into place, and saves whether that file
 * is animated. It then dismisses the dialog and points both preview views at the activity's
 * current day and night files before refreshing the services. On failure it hides the progress
 * bar, reveals the dialog's positive button, and shows the import error in the dialog and as a
 * toast. The holder fields are read only when run executes, and their values may be null.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.activity.MainActivity;
import com.github.cvzi.darkmodewallpaper.view.PreviewView;

import java.io.File;
import java.io.IOException;

public final class ImageImportTask implements Runnable {
    public final WallpaperPreparer listener;
    public final ImportResult result;
    public final File importedFile;
    /**
     * Its value is read as a FileInfo whose animated flag decides the stored file name.
     */
    public final ViewHolderRef fileInfoHolder;
    public final MainActivity activity;
    public final boolean isNight;
    public final boolean isAnimated;
    /**
     * Its value is an AlertDialog, or null when no dialog is shown; both branches of run use it.
     */
    public final ViewHolderRef dialogHolder;
    public final ViewHolderRef progressHolder;

    public ImageImportTask(WallpaperPreparer listener, ImportResult result, File importedFile, ViewHolderRef fileInfoHolder, MainActivity activity, boolean isNight, boolean isAnimated, ViewHolderRef dialogHolder, ViewHolderRef progressHolder) {
        this.listener = listener;
        this.result = result;
        this.importedFile = importedFile;
        this.fileInfoHolder = fileInfoHolder;
        this.activity = activity;
        this.isNight = isNight;
        this.isAnimated = isAnimated;
        this.dialogHolder = dialogHolder;
        this.progressHolder = progressHolder;
    }

    @Override
    public final void run() {
        View recyclerViewMenuButton;
        WallpaperPreparer wallpaperPreparer = this.listener;
        ImportResult importResult = this.result;
        if (wallpaperPreparer != null) {
            wallpaperPreparer.apply(importResult.success);
        }
        if (importResult.success) {
            File file = this.importedFile;
            file.getName();
            ViewHolderRef viewHolderRef = this.fileInfoHolder;
            FileInfo info = (FileInfo) viewHolderRef.value;
            MainActivity mainActivity = this.activity;
            PreferenceHelper preferenceHelper = mainActivity.getPreferenceHelper();

            // A missing FileInfo counts as not animated, so the file gets the static name and
            // false is saved.
            boolean isInfoAnimated = info != null && info.animated;
            boolean isAnimated = this.isAnimated;

            // When isAnimated is true the flag goes to alternatePreferences, otherwise to
            // defaultPreferences; the same isAnimated is the second argument of every getImageFile
            // call below.
            PreferencesGlobal global = isAnimated ? preferenceHelper.alternatePreferences : preferenceHelper.defaultPreferences;
            boolean isNight = this.isNight;
            // replace any previous image for this slot with the imported file
            File staticFile = preferenceHelper.getImageFile(isNight, isAnimated, false);
            // The third getImageFile argument selects the static (false) or animated (true)
            // variant. Both are deleted so that after a successful rename only the variant named
            // by the FileInfo flag exists for this slot.
            if (staticFile.exists()) {
                try {
                    // keeps the IOException handler reachable for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    staticFile.delete();
                } catch (IOException e) {
                    Log.e("ImageProvider", "Could not delete old static file: " + staticFile, e);
                }
            }
            File animatedFile = preferenceHelper.getImageFile(isNight, isAnimated, true);
            if (animatedFile.exists()) {
                try {
                    // keeps the IOException handler reachable for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    animatedFile.delete();
                } catch (IOException e) {
                    Log.e("ImageProvider", "Could not delete animated static file: " + animatedFile, e);
                }
            }
            // The target name follows the file info's animated flag. The boolean stored below must
            // always match this choice, or the slot will point at the wrong file.
            file.renameTo(preferenceHelper.getImageFile(isNight, isAnimated, isInfoAnimated));
            // Day and night keep separate flags under different preference keys, so importing a
            // night image leaves the day flag untouched.
            if (isNight) {
                SharedPreferences.Editor editor = global.preferences.edit();
                editor.putBoolean(global.context.getString(R.string.pref_animated_file_night_key), isInfoAnimated);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = global.preferences.edit();
                editor.putBoolean(global.context.getString(R.string.pref_animated_file_day_key), isInfoAnimated);
                editor.apply();
            }
            DialogInterface alertDialog = (AlertDialog) this.dialogHolder.value;
            if (alertDialog != null) {
                // An IllegalArgumentException from dismiss is swallowed, so the toast, preview
                // reload and service refresh still run.
                try {
                    alertDialog.dismiss();
                } catch (IllegalArgumentException unused) {
                }
            }
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(mainActivity, mainActivity.getString(R.string.image_file_import_success, file.getAbsolutePath()), 0).show();
            PreviewView previewViewDay = mainActivity.previewViewDay;
            // If either preview view is unset, the method ends with an exception before
            // ServiceNotifier is called.
            if (previewViewDay == null) {
                Assert.throwUninitialized("previewViewDay");
                throw null;
            }
            // Both previews are reloaded, not just the imported slot, from the activity's current
            // day and night files.
            previewViewDay.setFile(mainActivity.getDayImageFile());
            PreviewView previewViewNight = mainActivity.previewViewNight;
            if (previewViewNight == null) {
                Assert.throwUninitialized("previewViewNight");
                throw null;
            }
            previewViewNight.setFile(mainActivity.getNightImageFile());
            ServiceNotifier.refreshServices(true);
            return;
        }
        // Failure path: each holder may be empty, so every view is null-checked before it is
        // changed.
        ProgressBar progressBar = (ProgressBar) this.progressHolder.value;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        AlertDialog alertDialog = (AlertDialog) this.dialogHolder.value;
        if (alertDialog != null && (recyclerViewMenuButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)) != null) {
            recyclerViewMenuButton.setVisibility(View.VISIBLE);
        }
        AlertDialog errorDialog = (AlertDialog) this.dialogHolder.value;
        if (errorDialog != null) {
            errorDialog.setMessage(this.activity.getString(R.string.image_file_import_error));
        }
        // The error appears in the dialog message only when a dialog exists, but always as a long
        // toast.
        Toast.makeText(this.activity, R.string.image_file_import_error, Toast.LENGTH_LONG).show();
    }
}
