/*
 * Drives the main screen: two previews show the day and night slot of whichever screen the
 * lock-screen switch selects, and buttons import, delete, recolour or adjust each slot. Import
 * runs as a chain: askForImport records the slot, asks for storage permission if needed, opens the
 * document picker, and importFile copies the pick on a background thread before handing it back to
 * the UI thread. Launches go through resultRegistry, which turns permission requests into
 * requestPermissions and other contracts into startActivityForResult; both kinds of answer return
 * through dispatchResult. Saved changes refresh the previews and call ServiceNotifier.
 */
package com.github.cvzi.darkmodewallpaper.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperColors;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.view.PreviewView;
import com.rarepebble.colorpicker.ColorPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ActivityResultLauncherImpl;
import unnamed.BackDispatcherOwner;
import unnamed.DefaultElement;
import unnamed.DeferredTask;
import unnamed.FileInfo;
import unnamed.Flow;
import unnamed.FunctionRef;
import unnamed.ImageImportTask;
import unnamed.ImportResult;
import unnamed.MaxLengthInputFilter;
import unnamed.PermissionResultCallback;
import unnamed.PreferenceHelper;
import unnamed.PreferencesGlobal;
import unnamed.RegistrationOwner;
import unnamed.Registry;
import unnamed.Repository;
import unnamed.ResettableBuffer;
import unnamed.ResourceValue;
import unnamed.ResultRegistry;
import unnamed.Scheduler;
import unnamed.ServiceNotifier;
import unnamed.SliderGroup;
import unnamed.SliderPresetClickListener;
import unnamed.TaggedDialogClickListener;
import unnamed.TaggedWrapper;
import unnamed.ViewHolderRef;
import unnamed.WallpaperColorsContinuation;
import unnamed.WallpaperPreparer;

/**
 * The main screen: the day and night images of the home screen, or of the lock screen, with their
 * import, delete, colour and adjustments.
 */
public class MainActivity extends Activity implements FunctionRef, BackDispatcherOwner {
    /**
     * Permission requests carry this action; resultRegistry checks it to call requestPermissions
     * instead of starting the intent.
     */
    static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    /**
     * onRequestPermissionsResult packs the grant results under this key so
     * REQUEST_PERMISSION.parseResult reads them like any other result.
     */
    static final String EXTRA_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    /** Asks for one permission; the result tells whether it was granted. */
    static final ResourceValue REQUEST_PERMISSION = new ResourceValue() {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{(String) input});
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            int[] results = intent != null ? intent.getIntArrayExtra(EXTRA_GRANT_RESULTS) : null;
            // An empty grant array, as after a cancelled request, counts as refused.
            return results != null && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED;
        }
    };

    /** Picks a document of the given type; the result is its URI, or null. */
    static final ResourceValue OPEN_DOCUMENT = new ResourceValue() {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            // Cancelling the picker yields null, which the open_document callback ignores.
            return resultCode == RESULT_OK && intent != null ? intent.getData() : null;
        }
    };

    public PreviewView previewViewDay;
    public PreviewView previewViewNight;
    /** The slot whose advanced panel is open: 0 day, 1 night, -1 none. */
    public int advancedIndex = -1;
    /** The screen whose slots are shown: 0 home, 1 lock screen. */
    public int colorMode;
    /**
     * The background copy thread of the latest import.
     */
    public Thread importThread;
    public ActivityResultLauncherImpl startForStoragePermission;
    public final FunctionRef backOwner = this;
    private Binding binding;
    private PreferenceHelper preferenceHelper;
    private RegistrationOwner backDispatcher;
    private ActivityResultLauncherImpl openDocument;
    /**
     * Remembers the slot across the asynchronous permission and picker round trips, which carry no
     * slot of their own.
     */
    private boolean importNight;

    private final ResultRegistry resultRegistry = new ResultRegistry() {
        @Override
        public void onLaunch(int requestCode, ResourceValue contract, Object input) {
            Intent intent = contract.createIntent(MainActivity.this, input);
            if (ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // The request code links the later onRequestPermissionsResult back to the
                // registered callback.
                requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }
    };

    /** The views of the main screen. */
    public static final class Binding {
        public final PreviewView previewLight;
        public final PreviewView previewDark;
        public final View wallpaperColors;

        Binding(Activity activity) {
            previewLight = activity.findViewById(R.id.previewLight);
            previewDark = activity.findViewById(R.id.previewDark);
            wallpaperColors = activity.findViewById(R.id.wallpaperColors);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new Binding(this);
        preferenceHelper = new PreferenceHelper(this);
        previewViewDay = binding.previewLight;
        previewViewNight = binding.previewDark;
        // onBackPressed routes through this dispatcher, which is handed the platform's own back
        // action.
        backDispatcher = new RegistrationOwner(super::onBackPressed);
        backDispatcher.add(new DeferredTask(this));
        // Both launchers are registered here, before any button can launch them.
        startForStoragePermission = resultRegistry.register("storage_permission", REQUEST_PERMISSION, new PermissionResultCallback(this));
        openDocument = resultRegistry.register("open_document", OPEN_DOCUMENT, uri -> {
            if (uri != null) {
                importFile((Uri) uri);
            }
        });

        ((CompoundButton) findViewById(R.id.lockScreen)).setOnCheckedChangeListener((button, checked) -> {
            // Changing screen closes any open slot panel, since its sliders were bound to the
            // previous screen's settings.
            colorMode = checked ? 1 : 0;
            closeAdvanced(findViewById(R.id.layoutAdvanced));
            updatePreviews();
        });
        // Each pass's night value is captured by its own four listeners.
        for (boolean night : new boolean[]{false, true}) {
            findViewById(night ? R.id.importNight : R.id.importDay).setOnClickListener(v -> askForImport(night));
            findViewById(night ? R.id.deleteNight : R.id.deleteDay).setOnClickListener(v -> confirmDelete(night));
            findViewById(night ? R.id.colorNight : R.id.colorDay).setOnClickListener(v -> pickColor(night));
            findViewById(night ? R.id.advancedNight : R.id.advancedDay).setOnClickListener(v -> openAdvanced(night));
        }
        findViewById(R.id.importWallpaper).setOnClickListener(v -> chooseWallpaperSlots());
        findViewById(R.id.moreSettings).setOnClickListener(v -> startActivity(new Intent(this, MoreSettingsActivity.class)));
        updatePreviews();

        Registry registry = Repository.registry;
        // The registry gets a DefaultElement only when it has none under ResettableBuffer.DEFAULT;
        // the continuation receives this activity.
        Scheduler.launch(new Flow(registry.get(ResettableBuffer.DEFAULT) == null ? registry.plus(new DefaultElement()) : registry), new WallpaperColorsContinuation(this, null, (byte) 0));
    }

    @Override
    public void onBackPressed() {
        backDispatcher.dispatchBack();
    }

    @Override
    public RegistrationOwner backDispatcher() {
        return backDispatcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers come without an intent, so one is built holding the grant results;
        // RESULT_OK is passed whatever the answer, and parseResult decides from the array.
        resultRegistry.dispatchResult(requestCode, RESULT_OK, new Intent().putExtra(EXTRA_GRANT_RESULTS, grantResults));
    }

    public Binding getBinding() {
        return binding;
    }

    public PreferenceHelper getPreferenceHelper() {
        return preferenceHelper;
    }

    public PreferenceHelper getColorSettings() {
        // Returns the same helper as getPreferenceHelper.
        return preferenceHelper;
    }

    public File getDayImageFile() {
        // colorMode 1 selects the lock screen's file.
        return preferenceHelper.getImageFile(false, colorMode == 1);
    }

    public File getNightImageFile() {
        return preferenceHelper.getImageFile(true, colorMode == 1);
    }

    /**
     * Shows each slot's image over its colour, filtered by its brightness and contrast.
     */
    public void updatePreviews() {
        // Reads colorMode, so callers change it first, as the lock-screen switch does.
        for (boolean night : new boolean[]{false, true}) {
            PreviewView preview = night ? previewViewNight : previewViewDay;
            preview.setFile(night ? getNightImageFile() : getDayImageFile());
            preview.setBackgroundColor(preferenceHelper.getColor(night, colorMode == 1));
            preview.setColorFilter(getColorSettings().colorFilterFor(night, colorMode));
        }
    }

    /**
     * Shows the system wallpaper's primary colour, or hides the strip when there is none.
     */
    public void showWallpaperColors(WallpaperColors colors) {
        // A null colour set hides the strip instead of leaving an old colour showing.
        binding.wallpaperColors.setVisibility(colors != null ? View.VISIBLE : View.GONE);
        if (colors != null) {
            binding.wallpaperColors.setBackgroundColor(colors.getPrimaryColor().toArgb());
        }
    }

    private void askForImport(boolean night) {
        // Set before either branch so an import started after a granted permission still targets
        // this slot.
        importNight = night;
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            startForStoragePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            startImport();
        }
    }

    /**
     * Opens the document picker for the slot chosen last.
     */
    public void startImport() {
        openDocument.launch("image/*");
    }

    /**
     * Copies the picked file next to the slot's file in the background, with a progress dialog;
     * ImageImportTask then moves it into the slot on the UI thread.
     */
    void importFile(Uri uri) {
        // Slot and screen are fixed before the thread starts, so toggling the switch during the
        // copy doesn't change the target.
        boolean night = importNight;
        boolean lockScreen = colorMode == 1;
        File slotFile = preferenceHelper.getImageFile(night, lockScreen, false);
        // The copy goes to a sibling file with .tmp appended, e.g. /dir/img becomes /dir/img.tmp,
        // so the thread never writes the slot's own file.
        File tempFile = new File(slotFile.getParent(), slotFile.getName() + ".tmp");
        ProgressBar progressBar = new ProgressBar(this);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.image_file_import_loading_title)
                .setMessage(getString(R.string.image_file_import_loading_message, uri.toString(), slotFile.toString()))
                .setView(progressBar)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // The OK button is hidden while the copy runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        // The holders let the UI-thread task reach the dialog, the progress bar and the file info
        // set on the background thread.
        ViewHolderRef dialogHolder = new ViewHolderRef();
        ViewHolderRef progressHolder = new ViewHolderRef();
        ViewHolderRef fileInfoHolder = new ViewHolderRef();
        dialogHolder.value = dialog;
        progressHolder.value = progressBar;
        importThread = new Thread(() -> {
            boolean success = false;
            // A null stream from the resolver makes transferTo throw, which the catch below turns
            // into a failed import.
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(tempFile)) {
                in.transferTo(out);
                // Set only after a complete copy; GIFs are recognised by the resolver's MIME type.
                fileInfoHolder.value = new FileInfo("image/gif".equals(getContentResolver().getType(uri)));
                success = true;
            } catch (Exception e) {
                Log.e("MainActivity", "Could not import " + uri, e);
            }
            // Posted on success and on failure alike, so the dialog is always handed on.
            runOnUiThread(new ImageImportTask(null, new ImportResult(success), tempFile, fileInfoHolder, this, night, lockScreen, dialogHolder, progressHolder));
        });
        importThread.start();
    }

    private void chooseWallpaperSlots() {
        // One flag per entry of the slot list, all unchecked to match the null initial selection;
        // the OK listener reads them.
        Boolean[] checked = {false, false, false, false};
        new AlertDialog.Builder(this)
                .setTitle(R.string.import_wallpaper)
                .setMultiChoiceItems(R.array.wallpaper_slots, null, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, new TaggedDialogClickListener(this, checked, (byte) 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void confirmDelete(boolean night) {
        // The file is resolved when the dialog opens, using the screen shown at that moment.
        new AlertDialog.Builder(this)
                .setTitle(R.string.delete_image)
                .setPositiveButton(android.R.string.ok, new TaggedDialogClickListener(this, night ? getNightImageFile() : getDayImageFile(), (byte) 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void pickColor(boolean night) {
        showColorDialog(this, getString(R.string.color), preferenceHelper.getColor(night, colorMode == 1), color -> {
            // Saved under the slot's colour key for the screen shown; the callback returns null
            // because its interface returns a value.
            preferenceHelper.screen(colorMode == 1).putInt(R.string.pref_color_key, night, (Integer) color);
            updatePreviews();
            ServiceNotifier.refreshServices(false);
            return null;
        });
    }

    /**
     * A colour picker with hex entry; OK hands the colour to onSelectColor.
     */
    public static AlertDialog showColorDialog(Activity activity, String title, int color, WallpaperPreparer onSelectColor) {
        FrameLayout frameLayout = new FrameLayout(activity);
        ColorPickerView colorPickerView = new ColorPickerView(activity);
        // Limits the length of the typed hex colour.
        colorPickerView.setFilters(new InputFilter[]{new MaxLengthInputFilter()});
        colorPickerView.setColor(color);
        frameLayout.addView(colorPickerView);
        // The OK listener gets the layout and the picker wrapped together, along with
        // onSelectColor to call.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(frameLayout)
                .setPositiveButton(android.R.string.ok, new TaggedDialogClickListener(new TaggedWrapper(frameLayout, colorPickerView), onSelectColor, (byte) 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Opens the brightness, contrast and blur sliders of a slot; each change is saved, filters the
     * slot's preview and reaches the running wallpaper.
     */
    void openAdvanced(boolean night) {
        ViewGroup placeholder = findViewById(R.id.layoutAdvanced);
        // Only one slot panel exists at a time.
        closeAdvanced(placeholder);
        getLayoutInflater().inflate(R.layout.layout_advanced, placeholder, true);
        advancedIndex = night ? 1 : 0;
        SliderGroup sliders = new SliderGroup(placeholder);
        // Bound to the screen shown now; the lock-screen switch closes the panel, so these
        // captures never outlive a screen change.
        PreferencesGlobal screen = preferenceHelper.screen(colorMode == 1);
        PreviewView preview = night ? previewViewNight : previewViewDay;
        SeekBar[] bars = {sliders.brightnessSlider, sliders.contrastSlider, sliders.blurSlider};
        int[] keys = {R.string.pref_brightness_key, R.string.pref_contrast_key, R.string.pref_blur_key};
        // With nothing saved, brightness and contrast start mid-range at 500 and blur at 0.
        int[] defaults = {500, 500, 0};
        for (int i = 0; i < bars.length; i++) {
            int key = keys[i];
            // Progress is set before the listener is attached, so loading the saved value doesn't
            // save it again or refresh the wallpaper.
            bars[i].setProgress(screen.getInt(key, night, defaults[i]));
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Every step is saved, whether from the user or from code, since fromUser is
                    // not checked.
                    screen.putInt(key, night, progress);
                    preview.setColorFilter(getColorSettings().colorFilterFor(night, colorMode));
                    ServiceNotifier.refreshServices(false);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        sliders.resetButton.setOnClickListener(new SliderPresetClickListener(sliders, (byte) 0));
    }

    public void closeAdvanced(ViewGroup placeholder) {
        placeholder.removeAllViews();
        // -1 marks no panel open.
        advancedIndex = -1;
    }
}
