/*
 * Handles the color settings buttons of MoreSettingsActivity, with mode choosing the action. Mode
 * 1 resets every stored wallpaper color and turns custom colors off. Mode 2 launches a
 * WallpaperColorsContinuation. Every other mode opens pickColor for one of twelve Home or Lock,
 * Day or Night, Primary, Secondary or Tertiary slots.
 */
package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;
import android.view.View;

import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {

  public final MoreSettingsActivity activity;
  public final byte mode;

  public SettingsClickListener(MoreSettingsActivity host, byte mode) {
    this.mode = mode;
    this.activity = host;
  }

  @Override
  public final void onClick(View clicked) {
    MoreSettingsActivity activity = this.activity;
    switch (this.mode) {
      // Across all pickColor calls, the first flag is true exactly for the Night labels and the
      // second exactly for the Lock labels. The string names the slot, and each slot passes its
      // own ColorPreset and ColorSpec bytes.
      case 0:
        activity.pickColor(false, true, "Lock/Day/Primary", new ColorPreset((byte) 10), new ColorSpec((byte) 19));
        return;
      case 1:
        // Color.valueOf(0) is fully transparent black. This one WallpaperColors, with no secondary
        // or tertiary color, is saved for all four flag pairs.
        WallpaperColors colorsCached = new WallpaperColors(Color.valueOf(0), null, null);
        PreferenceHelper provider = activity.imageProvider;
        // imageProvider is reread and null-checked before every call; a null field fails through
        // Assert.throwUninitialized with the field name.
        if (provider == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        provider.saveWallpaperColors(false, false, colorsCached);
        PreferenceHelper provider2 = activity.imageProvider;
        if (provider2 == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        provider2.saveWallpaperColors(true, false, colorsCached);
        PreferenceHelper provider3 = activity.imageProvider;
        if (provider3 == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        provider3.saveWallpaperColors(false, true, colorsCached);
        PreferenceHelper provider4 = activity.imageProvider;
        if (provider4 == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        provider4.saveWallpaperColors(true, true, colorsCached);
        PreferenceHelper provider5 = activity.imageProvider;
        if (provider5 == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        // After the colors are stored, custom colors are switched off for the same four flag
        // pairs. Only then do refreshColors and updatePreview run.
        provider5.setCustomColorsEnabled(false, false, false);
        PreferenceHelper provider6 = activity.imageProvider;
        if (provider6 == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        provider6.setCustomColorsEnabled(true, false, false);
        PreferenceHelper provider7 = activity.imageProvider;
        if (provider7 == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        provider7.setCustomColorsEnabled(false, true, false);
        PreferenceHelper provider8 = activity.imageProvider;
        if (provider8 == null) {
          Assert.throwUninitialized("imageProvider");
          throw null;
        }
        provider8.setCustomColorsEnabled(true, true, false);
        activity.refreshColors();
        activity.updatePreview();
        return;
      case 2:
        Registry registry = Repository.registry;
        // Reuses Repository.registry when it already holds an element for ResettableBuffer.DEFAULT. Otherwise
        // it adds a DefaultElement first. Then it launches the colors continuation with this
        // activity.
        Scheduler.launch(new Flow(registry.get(ResettableBuffer.DEFAULT) == null ? registry.plus(new DefaultElement()) : registry), new WallpaperColorsContinuation(activity, null, (byte) 1));
        return;
      case 3:
        activity.pickColor(false, false, "Home/Day/Primary", new ColorPreset((byte) 1), new ColorSpec((byte) 10));
        return;
      case 4:
        activity.pickColor(false, false, "Home/Day/Secondary", new ColorPreset((byte) 2), new ColorSpec((byte) 11));
        return;
      case 5:
        activity.pickColor(false, false, "Home/Day/Tertiary", new ColorPreset((byte) 12), new ColorSpec((byte) 21));
        return;
      case 6:
        activity.pickColor(true, false, "Home/Night/Primary", new ColorPreset((byte) 5), new ColorSpec((byte) 14));
        return;
      case 7:
        activity.pickColor(true, false, "Home/Night/Secondary", new ColorPreset((byte) 7), new ColorSpec((byte) 16));
        return;
      case 8:
        activity.pickColor(false, true, "Lock/Day/Secondary", new ColorPreset((byte) 8), new ColorSpec((byte) 17));
        return;
      case 9:
        activity.pickColor(true, false, "Home/Night/Tertiary", new ColorPreset((byte) 3), new ColorSpec((byte) 12));
        return;
      case 10:
        activity.pickColor(false, true, "Lock/Day/Tertiary", new ColorPreset((byte) 6), new ColorSpec((byte) 15));
        return;
      case 11:
        activity.pickColor(true, true, "Lock/Night/Primary", new ColorPreset((byte) 4), new ColorSpec((byte) 13));
        return;
      case 12:
        activity.pickColor(true, true, "Lock/Night/Secondary", new ColorPreset((byte) 11), new ColorSpec((byte) 20));
        return;
      // Catches mode 13 and any value outside 0 to 12.
      default:
        activity.pickColor(true, true, "Lock/Night/Tertiary", new ColorPreset((byte) 9), new ColorSpec((byte) 18));
        return;
    }
  }
}
