/*
 * Looks up the settings screen's views once, when constructed from the activity, and keeps them in
 * final fields so callers need no further findViewById calls.
 */
package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.view.PreviewView;

/**
 * The views of the settings screen. The colour buttons run home day, home night, lock day, lock
 * night, each primary, secondary, tertiary.
 */
public final class SettingsBinding {
    public final ProgressBar brightnessBar;
    public final TextView brightnessText;
    public final CompoundButton luxThresholdSwitch;
    public final SeekBar luxThresholdSeekBar;
    public final TextView luxThresholdText;
    public final TextView statusText;
    /**
     * Filled in the order of the ids array below, so index = (lock ? 6 : 0) + (night ? 3 : 0) +
     * (colour - 1); lock night tertiary, for example, is 6 + 3 + 2 = 11.
     */
    public final Button[] colorButtons = new Button[12];
    public final PreviewView preview;

    /**
     * The activity's content view must already be set, because findViewById finds only views that
     * have been inflated; any id it cannot find leaves that field null.
     */
    public SettingsBinding(Activity activity) {
        brightnessBar = activity.findViewById(R.id.brightnessBar);
        brightnessText = activity.findViewById(R.id.brightnessText);
        luxThresholdSwitch = activity.findViewById(R.id.luxThresholdSwitch);
        luxThresholdSeekBar = activity.findViewById(R.id.luxThresholdSeekBar);
        luxThresholdText = activity.findViewById(R.id.luxThresholdText);
        statusText = activity.findViewById(R.id.statusText);
        preview = activity.findViewById(R.id.preview);
        // The position of each id in this array fixes the index of its button in colorButtons.
        int[] ids = {R.id.colorHomeDay1, R.id.colorHomeDay2, R.id.colorHomeDay3, R.id.colorHomeNight1, R.id.colorHomeNight2, R.id.colorHomeNight3,
                R.id.colorLockDay1, R.id.colorLockDay2, R.id.colorLockDay3, R.id.colorLockNight1, R.id.colorLockNight2, R.id.colorLockNight3};
        for (int i = 0; i < ids.length; i++) {
            colorButtons[i] = activity.findViewById(ids[i]);
        }
    }
}
