/*
 * Finds the advanced panel's brightness, contrast and blur sliders and its reset button once,
 * searching only inside the given panel view.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.github.cvzi.darkmodewallpaper.R;

/**
 * The sliders of the main screen's advanced panel.
 */
public final class SliderGroup {
    public final SeekBar brightnessSlider;
    public final SeekBar contrastSlider;
    public final SeekBar blurSlider;
    public final View resetButton;

    /**
     * Any id missing from the panel leaves its field null.
     */
    public SliderGroup(View panel) {
        brightnessSlider = panel.findViewById(R.id.brightnessSlider);
        contrastSlider = panel.findViewById(R.id.contrastSlider);
        blurSlider = panel.findViewById(R.id.blurSlider);
        resetButton = panel.findViewById(R.id.resetButton);
    }
}
