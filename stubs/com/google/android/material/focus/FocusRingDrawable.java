// Stand-in for material's focus ring drawable: only the members this project uses.
package com.google.android.material.focus;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import unnamed.FocusRingState;

/**
 * Draws a ring of the state's ringColor and ringWidth inside the bounds, with cornerRadius
 * corners, faded by ringAlpha and the animation progress fadeProgress. An unset colour or width draws nothing.
 */
public class FocusRingDrawable extends Drawable {
    /** The state set a fresh FocusRingState starts with: no state. */
    public static final int[] NO_STATE = new int[0];

    public final FocusRingState state;
    private final Resources resources;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Progress of the fade-in, 0 to 1. */
    public float fadeProgress = 1.0f;
    private int alpha = 255;

    public FocusRingDrawable(FocusRingState state, Resources resources) {
        this.state = state;
        this.resources = resources;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        FocusRingState s = state;
        int color = s.ringColor;
        if (color == Integer.MIN_VALUE && s.ringColorRes != Integer.MIN_VALUE && resources != null) {
            color = resources.getColor(s.ringColorRes, null);
        }
        if (color == Integer.MIN_VALUE || Float.isNaN(s.ringWidth)) {
            return;
        }
        float fade = (Float.isNaN(s.ringAlpha) ? 1.0f : s.ringAlpha) * fadeProgress * alpha / 255.0f;
        paint.setColor(color);
        paint.setAlpha(Math.round(Color.alpha(color) * fade));
        paint.setStrokeWidth(s.ringWidth);
        RectF rect = new RectF(getBounds());
        rect.inset(s.ringWidth / 2.0f, s.ringWidth / 2.0f);
        float radius = Float.isNaN(s.cornerRadius) ? 0.0f : s.cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
