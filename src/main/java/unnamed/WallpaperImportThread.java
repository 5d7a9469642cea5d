/*
 * Runs off the UI thread: draws the wallpaper drawable into a bitmap at its intrinsic size,
 * compresses that bitmap to the target file, then posts the UI work back to the activity. Any
 * exception is logged and leads to an error toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the current system wallpaper to a slot's file as PNG, then closes its dialog and shows
 * the new images.
 */
public final class WallpaperImportThread extends Thread {
    public final MainActivity activity;
    public final WallpaperManager wallpaperManager;
    public final File file;
    public final AlertDialog dialog;

    public WallpaperImportThread(MainActivity activity, WallpaperManager wallpaperManager, File file, AlertDialog dialog) {
        this.activity = activity;
        this.wallpaperManager = wallpaperManager;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        boolean success = false;
        try {
            Drawable drawable = wallpaperManager.getDrawable();
            // A drawable with no intrinsic size reports -1, so createBitmap throws, and the catch
            // below logs the failure.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            // try-with-resources closes the stream even when compress fails or throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // success stays false when compress returns false, even though nothing was thrown.
                success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            Log.e("WallpaperImportThread", "Could not import the wallpaper to " + file, e);
        }
        // The lambda can capture only an effectively final local, hence this copy.
        boolean imported = success;
        activity.runOnUiThread(() -> {
            try {
                // Dismissing can throw IllegalArgumentException once the dialog's window is gone;
                // ignoring it lets the refresh below still run.
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
            if (!imported) {
                Toast.makeText(activity, R.string.image_file_import_error, Toast.LENGTH_LONG).show();
            }
            // Previews and services refresh whether or not the import succeeded.
            activity.updatePreviews();
            ServiceNotifier.refreshServices(true);
        });
    }
}
