/*
 * Robolectric tests drive MainActivity through clicks, dialogs, permission results and activity
 * results, then check slot files, preferences, toasts and preview views. The helpers drain the
 * main looper after each action so that posted UI work has run before any assertion, and
 * background work is either joined or polled. A custom WallpaperManager shadow supplies the
 * drawable and colours that the import code and the colour strip read.
 */
package com.github.cvzi.darkmodewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.github.cvzi.darkmodewallpaper.activity.MainActivity;
import com.rarepebble.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.PreferenceHelper;

/**
 * Native graphics mode gives real bitmap encoding, decoding and pixel colours, which the PNG files
 * and the red wallpaper check depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    MainActivity activity;
    PreferenceHelper prefs;

    @Before
    public void start() {
        // Every test starts from a freshly built activity that setup() has driven through create,
        // start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = activity.getPreferenceHelper();
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI work finishes before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // Returns the dialog shown most recently by any code; the tests rely on the dialog they
        // just opened being the newest one.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void ok() {
        // Confirms the dialog, then drains the looper so its effects can be seen.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static File image(File file) throws IOException {
        // A blank 4x4 PNG is enough to count as a decodable image file.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Asks for the permission, picks the file, and lets the copy finish. */
    void importFile(Uri uri) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // The steps must run in this order: the click asks for permission, the grant opens the
        // picker, and the picker's result starts the copy.
        click(R.id.importNight);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric never answers a permission prompt, so the grant result is delivered by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Delivers the chosen uri as the picker's result.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // join waits for the background copy to finish, and idle then runs the UI work it posted.
        activity.importThread.join();
        idle();
    }

    @Test
    public void importsAnImageFileIntoTheSlot() throws Exception {
        importFile(Uri.fromFile(image(new File(activity.getCacheDir(), "picked.png"))));
        // The night button writes the slot reached through getImageFile(true, false, false).
        assertTrue(prefs.getImageFile(true, false, false).exists());
        // The success toast names the temporary file, which is the slot's path with .tmp appended.
        assertEquals(activity.getString(R.string.image_file_import_success, new File(prefs.getImageFile(true, false, false) + ".tmp").getAbsolutePath()), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.previewViewNight.getDrawable());
    }

    @Test
    public void aFailedImportShowsTheError() throws Exception {
        // A uri for a file that does not exist makes the copy fail.
        importFile(Uri.fromFile(new File(activity.getCacheDir(), "missing.png")));
        assertFalse(prefs.getImageFile(true, false, false).exists());
        assertEquals(activity.getString(R.string.image_file_import_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void aDeniedPermissionExplainsAndOpensTheSettings() {
        click(R.id.importDay);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // After the denial, a toast explains the problem, and the dialog's confirm button opens
        // the app's details page in system settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.wallpaper_import_permission_missing), ShadowToast.getTextOfLatestToast());
        ok();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Robolectric's WallpaperManager keeps the bitmap but gives no drawable or colours: the device would. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // Wraps the bitmap stored by setBitmap, so the import thread has a drawable to render.
            return new BitmapDrawable(null, getBitmap(WallpaperManager.FLAG_SYSTEM));
        }

        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            Bitmap bitmap = getBitmap(which);
            // Returns null when no wallpaper was set, the same case the colour code handles as
            // having no colours.
            return bitmap != null ? WallpaperColors.fromBitmap(bitmap) : null;
        }
    }

    static void setWallpaper(int color) throws IOException {
        // A solid bitmap makes every pixel the given colour, and the strip test expects exactly
        // that colour back.
        Bitmap wallpaper = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(color);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 20 ms apart (about 10 seconds), idling the looper each time; the
        // final assert fails the test if the condition never becomes true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void importsTheSystemWallpaperIntoTheTickedSlots() throws Exception {
        // Granting the permission up front keeps the import from stopping at a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        setWallpaper(Color.RED);
        click(R.id.importWallpaper);
        // Ticks list items 0 and 3, which the assertions below tie to the home day and lock night
        // slots, leaving home night untouched.
        shadowOf(dialog()).clickOnItem(0);
        shadowOf(dialog()).clickOnItem(3);
        ok();
        File day = prefs.getImageFile(false, false, false);
        File lockNight = prefs.getImageFile(true, true, false);
        // The import runs on a background thread, so the files are polled instead of checked at
        // once.
        await(() -> day.exists() && lockNight.exists());
        assertFalse(prefs.getImageFile(true, false, false).exists());
    }

    @Test
    public void deletesTheSlotsImageAfterConfirming() throws IOException {
        File day = image(prefs.getImageFile(false, false, false));
        // A leftover .tmp file beside the slot's image must also be deleted.
        File temp = image(new File(day + ".tmp"));
        click(R.id.deleteDay);
        ok();
        assertFalse(day.exists() || temp.exists());
    }

    @Test
    public void picksTheSlotsColourWithHexEntry() {
        click(R.id.colorDay);
        ColorPickerView picker = (ColorPickerView) ((FrameLayout) shadowOf(dialog()).getView()).getChildAt(0);
        // The hex field keeps only the last six digits of an eight-digit entry and refuses a
        // seventh, so 12345678 becomes 345678 and the appended 9 is dropped.
        picker.setText("12345678");
        assertEquals("345678", picker.getText().toString());
        picker.append("9");
        assertEquals("345678", picker.getText().toString());
        ok();
        // The saved colour is opaque: 345678 gains full alpha to become 0xFF345678.
        assertEquals(0xFF345678, prefs.getColor(false, false));
        assertEquals(0xFF345678, ((ColorDrawable) activity.previewViewDay.getBackground()).getColor());
    }

    @Test
    public void slidersAdjustAndBackClosesThePanel() {
        click(R.id.advancedDay);
        ViewGroup panel = activity.findViewById(R.id.layoutAdvanced);
        SeekBar brightness = panel.findViewById(R.id.brightnessSlider);
        // Moving the slider saves immediately, without any confirm step.
        brightness.setProgress(100);
        assertEquals(100, prefs.defaultPreferences.getInt(R.string.pref_brightness_key, false, 500));
        assertNotNull(activity.previewViewDay.getColorFilter());
        panel.findViewById(R.id.resetButton).performClick();
        // Reading with a default of 0 here proves that reset wrote 500 rather than removing the
        // key.
        assertEquals(500, prefs.defaultPreferences.getInt(R.string.pref_brightness_key, false, 0));
        assertEquals(0, ((SeekBar) panel.findViewById(R.id.blurSlider)).getProgress());

        // The first back press only closes the panel, removing its children and setting
        // advancedIndex to -1 while the activity keeps running; the second press finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(0, panel.getChildCount());
        assertEquals(-1, activity.advancedIndex);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void showsTheSystemWallpapersColours() throws Exception {
        setWallpaper(Color.RED);
        // This second activity is built after the wallpaper is set, so it starts by reading the
        // red wallpaper's colours.
        View strip = Robolectric.buildActivity(MainActivity.class).setup().get().getBinding().wallpaperColors;
        // The colours arrive from background work, so the strip's visibility is polled.
        await(() -> strip.getVisibility() == View.VISIBLE);
        assertEquals(Color.RED, ((ColorDrawable) strip.getBackground()).getColor());
    }
}
