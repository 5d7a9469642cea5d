/*
 * Handles dialog button presses for three cases picked by kind: importing the checked wallpaper
 * images, deleting an image after any running import has finished, and applying a colour chosen in
 * a picker. target and extra change type with kind, as each branch reads them. Every branch
 * dismisses the dialog and ignores an IllegalArgumentException from dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.ProgressBar;

import com.github.cvzi.darkmodewallpaper.DarkWallpaperService;
import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.activity.MainActivity;
import com.github.cvzi.darkmodewallpaper.view.PreviewView;
import com.rarepebble.colorpicker.ColorPickerView;

import java.io.File;

public final class TaggedDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 is image import, 1 is image deletion, and any other value is colour selection.
     */
    public final byte kind;
    public final Object target;
    /**
     * A Boolean[] of at least four checked flags for kind 0, the File to delete for kind 1, and a
     * WallpaperPreparer for the others.
     */
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                Boolean listCheckedItems[] = (Boolean[]) this.extra;
                dialog.getClass();
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
                int iCheckSelfPermission =
                        activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
                // 0 is PERMISSION_GRANTED; otherwise the storage permission request is launched
                // and this press imports nothing.
                if (iCheckSelfPermission != 0) {
                    ActivityResultLauncherImpl activityResultLauncherImpl =
                            activity.startForStoragePermission;
                    if (activityResultLauncherImpl != null) {
                        activityResultLauncherImpl.launch("android.permission.READ_EXTERNAL_STORAGE");
                        return;
                    } else {
                        Assert.throwUninitialized("startForStoragePermission");
                        throw null;
                    }
                }
                int slot = 0;
                // Each of the four slots maps to one image file: slot 0 is (false, false), 1 is
                // (true, false), 2 is (false, true) and 3 is (true, true) for the first two
                // getImageFile flags. With flags {true, false, false, true}, two loading dialogs
                // and two import threads start, for slots 0 and 3.
                while (slot < 4) {
                    if (listCheckedItems[slot].booleanValue()) {
                        File file = slot == 0 ?
                                activity.getPreferenceHelper().getImageFile(false, false, false) :
                                (slot == 1) ?
                                        activity.getPreferenceHelper().getImageFile(true, false, false) :
                                        (slot == 2) ?
                                                activity.getPreferenceHelper().getImageFile(false, true, false) :
                                                activity.getPreferenceHelper().getImageFile(true, true, false);
                        WallpaperManager wallpaperManager =
                                WallpaperManager.getInstance(activity);
                        AlertDialog bitmapDialog = new AlertDialog.Builder(activity).
                                setTitle(activity.getString(R.string.image_file_import_loading_title)).
                                setMessage(activity.getString(R.string.image_file_import_loading_message,
                                        "WallpaperManager.getDrawable()",
                                        file.toString())).
                                setView(new ProgressBar(activity)).
                                show();
                        bitmapDialog.getClass();
                        // Each import runs on its own thread and is handed the loading dialog it
                        // showed.
                        new WallpaperImportThread(activity, wallpaperManager, file, bitmapDialog).start();
                    }
                    slot++;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                File imageFile = (File) this.extra;
                try {
                    Thread thread = mainActivity.importThread;
                    if (thread != null) {
                        // Blocks until the running import finishes so that deletion does not
                        // overlap it; an interrupt is logged and deletion goes ahead.
                        thread.join();
                    }
                } catch (InterruptedException e) {
                    Log.e("MainActivity", "Error joining thread", e);
                }
                dialog.getClass();
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
                imageFile.delete();
                // Also removes the sibling temp file: for images/day.png that is
                // images/day.png.tmp.
                new File(imageFile.getParent(), imageFile.getName() + ".tmp").delete();
                PreviewView previewDay =
                        mainActivity.previewViewDay;
                if (previewDay != null) {
                    // Both previews reload their files before services are refreshed; if either
                    // preview is missing, it is reported as uninitialized and thrown.
                    previewDay.setFile(mainActivity.getDayImageFile());
                    PreviewView previewNight =
                            mainActivity.previewViewNight;
                    if (previewNight != null) {
                        previewNight.setFile(mainActivity.getNightImageFile());
                        boolean running = DarkWallpaperService.running;
                        ServiceNotifier.refreshServices(true);
                        return;
                    } else {
                        Assert.throwUninitialized("previewViewNight");
                        throw null;
                    }
                }
                Assert.throwUninitialized("previewViewDay");
                throw null;
            default:
                TaggedWrapper wrapper = (TaggedWrapper) this.target;
                WallpaperPreparer onSelectColor = (WallpaperPreparer) this.extra;
                // The colour is read from the picker held by the wrapper and passed on before the
                // dialog is dismissed.
                onSelectColor.apply(
                        ((ColorPickerView) wrapper.target).getColor());
                dialog.getClass();
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
                return;
        }
    }

    public TaggedDialogClickListener(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
