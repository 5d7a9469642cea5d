/*
 * Holds the shareable settings behind a FocusRingDrawable: colours, widths, radii, insets, shape,
 * bounds and state set. The copy constructor copies scalars from another state and duplicates
 * bounds, the state set and known shape types, so those become separate objects from the source's.
 * newDrawable hands this same state object to each new FocusRingDrawable.
 * getChangingConfigurations merges its own mask with the wrapped state's.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public Drawable.ConstantState wrappedState;
    public int changingConfigurations = 0;
    public boolean isAnimated = false;
    /**
     * Colour, resource and size fields start at Integer.MIN_VALUE or NaN rather than 0, and a
     * copied state carries these starting values over unchanged.
     */
    public int strokeColor = Integer.MIN_VALUE;
    public boolean strokeEnabled = false;
    public int strokeWidthRes = Integer.MIN_VALUE;
    public int innerColor = Integer.MIN_VALUE;
    public int outerColor = Integer.MIN_VALUE;
    public int ringColor = Integer.MIN_VALUE;
    public float ringWidth = Float.NaN;
    public int ringColorRes = Integer.MIN_VALUE;
    public float ringAlpha = Float.NaN;
    public int glowColor = Integer.MIN_VALUE;
    public float glowRadius = Float.NaN;
    public int shadowColor = Integer.MIN_VALUE;
    public float shadowRadius = Float.NaN;
    public int cornerColor = Integer.MIN_VALUE;
    public float cornerRadius = Float.NaN;
    public int tintColor = Integer.MIN_VALUE;
    public ShapeSpec shapeAppearance = null;
    public int insetLeft = Integer.MIN_VALUE;
    public int insetTop = Integer.MIN_VALUE;
    public Rect bounds = null;
    public int[] stateSet = FocusRingDrawable.NO_STATE;

    public FocusRingState(FocusRingState other) {
        // With a null source every field keeps its declared starting value.
        if (other != null) {
            // wrappedState is shared by reference, not duplicated.
            this.wrappedState = other.wrappedState;
            this.changingConfigurations = other.changingConfigurations;
            this.isAnimated = other.isAnimated;
            this.strokeColor = other.strokeColor;
            this.strokeEnabled = other.strokeEnabled;
            this.strokeWidthRes = other.strokeWidthRes;
            this.innerColor = other.innerColor;
            this.outerColor = other.outerColor;
            this.ringColor = other.ringColor;
            this.ringWidth = other.ringWidth;
            this.ringColorRes = other.ringColorRes;
            this.ringAlpha = other.ringAlpha;
            this.glowColor = other.glowColor;
            this.glowRadius = other.glowRadius;
            this.shadowColor = other.shadowColor;
            this.shadowRadius = other.shadowRadius;
            this.cornerColor = other.cornerColor;
            this.cornerRadius = other.cornerRadius;
            this.tintColor = other.tintColor;
            this.insetLeft = other.insetLeft;
            this.insetTop = other.insetTop;

            ShapeSpec shapeAppearance = other.shapeAppearance;
            if (shapeAppearance instanceof ShapeAppearance) {
                // A plain ShapeAppearance is rebuilt through its builder, giving the copy its own
                // instance.
                this.shapeAppearance = ((ShapeAppearance) shapeAppearance).toBuilder().build();
            } else if (shapeAppearance instanceof StateShapeAppearance) {
                // 状態ごとの形状リストを複製する
                StateShapeAppearance stateShapes = (StateShapeAppearance) shapeAppearance;
                StateShapeAppearanceBuilder stateBuilder = new StateShapeAppearanceBuilder();
                stateBuilder.stateCount = stateShapes.stateCount;
                stateBuilder.defaultShape = stateShapes.defaultShape;
                // The new arrays match the source lengths, but only the first stateCount entries
                // are copied. The int arrays and shapes inside are shared, since arraycopy copies
                // references.
                stateBuilder.stateSpecs = new int[stateShapes.stateSpecs.length][];
                stateBuilder.shapes = new ShapeAppearance[stateShapes.shapes.length];
                System.arraycopy(stateShapes.stateSpecs, 0, stateBuilder.stateSpecs, 0, stateBuilder.stateCount);
                System.arraycopy(stateShapes.shapes, 0, stateBuilder.shapes, 0, stateBuilder.stateCount);
                // With a stateCount of 0 the copy has no shape at all rather than an empty list.
                this.shapeAppearance = stateBuilder.stateCount != 0 ? new StateShapeAppearance(stateBuilder) : null;
            } else {
                // Any other shape type, or null, is shared as is.
                this.shapeAppearance = shapeAppearance;
            }

            if (other.bounds != null) {
                // A new Rect, so changing the copy's bounds leaves the source's alone.
                this.bounds = new Rect(other.bounds);
            }

            this.stateSet = Arrays.copyOf(other.stateSet, other.stateSet.length);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        int wrappedChanging = 0;
        Drawable.ConstantState ws = this.wrappedState;
        if (ws != null) {
            wrappedChanging = ws.getChangingConfigurations();
        }
        // Example: an own mask of 0x4 and a wrapped mask of 0x80 give 0x84; with no wrapped state
        // only the own mask is returned.
        return this.changingConfigurations | wrappedChanging;
    }

    @Override
    public final Drawable newDrawable() {
        // Passes this state itself, with null resources.
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new FocusRingDrawable(this, res);
    }
}
