/*
 * Handles a click according to mode, which also fixes the type of target. Mode 0 casts it to
 * SliderGroup, sets brightness and contrast to 500 and sets blur to 0. Any other mode casts it to
 * SettingsBinding, calls ServiceNotifier.notifyServicesChanged and sets the status text light
 * gray. A target of the wrong type throws ClassCastException on click.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

public final class SliderPresetClickListener implements View.OnClickListener {

  public final byte mode;
  public final Object target;

  public SliderPresetClickListener(Object sliders, byte mode) {
    this.mode = mode;
    this.target = sliders;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View it) {
    switch (this.mode) {
      case 0:
        SliderGroup binding = (SliderGroup) this.target;
        binding.brightnessSlider.setProgress(500);
        binding.contrastSlider.setProgress(500);
        binding.blurSlider.setProgress(0);
        return;
      default:
        SettingsBinding binding2 = (SettingsBinding) this.target;
        ServiceNotifier.notifyServicesChanged();
        binding2.statusText.setTextColor(Color.LTGRAY);
        return;
    }
  }
}
