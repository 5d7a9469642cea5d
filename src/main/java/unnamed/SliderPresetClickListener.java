package unnamed;

import android.view.View;

import com.github.cvzi.darkmodewallpaper.DarkWallpaperService;
import com.github.cvzi.darkmodewallpaper.activity.MainActivity;
import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

/**
 * Mode 0 expects a SliderGroup as target. Any other mode expects a SettingsBinding. A mismatched
 * target throws ClassCastException on click.
 */
public final class SliderPresetClickListener implements View.OnClickListener {

  public final byte mode;
  public final Object target;

  public SliderPresetClickListener(Object sliders, byte mode) {
    this.mode = mode;
    this.target = sliders;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View it) {
    byte b = this.mode;
    Object obj = this.target;
    switch (b) {
      case 0:
        // Sets brightness and contrast to 500 and blur to 0.
        SliderGroup binding = (SliderGroup) obj;
        binding.brightnessSlider.setProgress(500);
        binding.contrastSlider.setProgress(500);
        binding.blurSlider.setProgress(0);
        return;
      default:
        SettingsBinding binding2 = (SettingsBinding) obj;
        boolean isActive = DarkWallpaperService.running;
        ServiceNotifier.notifyServicesChanged();
        // The color int -3355444 is 0xFFCCCCCC, an opaque gray.
        binding2.statusText.setTextColor(-3355444);
        return;
    }
  }
}
