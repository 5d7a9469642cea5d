/*
 * Stores the thumb position and schedules a redraw on each change; setThumbPosition neither clamps
 * nor checks the value.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view with a sliding thumb; thumbPosition runs from 0 (off) to 1 (on).
 */
public class ThumbView extends View {
    public float thumbPosition;

    public ThumbView(Context context) {
        super(context);
    }

    public void setThumbPosition(float position) {
        this.thumbPosition = position;
        invalidate();
    }
}
