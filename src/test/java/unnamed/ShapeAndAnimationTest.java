/*
 * Robolectric tests of shape and animation helpers. They cover shape building, a semicircle corner
 * path, corner sizes, a line segment and its slope, and the deep copies made by focus ring state.
 * They also cover listeners that switch tints, fade a ring, track a set of running animations and
 * drive a thumb.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.*;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import com.google.android.material.focus.FocusRingDrawable;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ShapeAndAnimationTest {
    @Test
    public void shapesAndCornerPath() throws Exception {
        var b = new ShapeAppearanceBuilder();
        var a = b.build();
        // Every public field of ShapeAppearance is looked up by name on the builder, so build must
        // hand over each value unchanged.
        for (var f : ShapeAppearance.class.getFields())
            assertSame(ShapeAppearanceBuilder.class.getField(f.getName()).get(b), f.get(a));
        var p = new PathBuilder();
        // Size 40 at 0.5 gives radius 20: the path starts at (0, 20), sweeps a quarter arc from
        // 180° in the box 0,0–40,40 and ends at (20, 0), with one shadow edge reusing that arc.
        new SemicircleShape().getCornerPath(p, 40, 0.5f);
        var c = (ArcShape) p.operations.get(0);
        assertArrayEquals(new float[]{1, 20, 0, 0, 40, 40, 180, 90, 270, 270, 20, 0},
                new float[]{p.shadowOperations.size(), p.startY, c.left, c.top, c.right, c.bottom,
                        c.startAngle, c.sweepAngle, p.currentShadowAngle, p.endShadowAngle, p.endX, p.endY}, 1e-4f);
        assertSame(c, ((EdgeShape) p.shadowOperations.get(0)).arc);
    }

    @Test
    public void sizesLinesSlopes() {
        var half = new PercentCornerSize(0.5f);
        // 50 is half of the 100 height, the shorter side, not of the 200 width; 0.125 prints as
        // 12%, not 13%.
        assertEquals(50, half.getCornerSize(new RectF(0, 0, 200, 100)), 0);
        assertEquals("12%", new PercentCornerSize(0.125f).toString());
        assertEquals(half, new PercentCornerSize(0.5f));
        assertNotEquals(half, new PercentCornerSize(0.2f));
        var n = new NegatingFactory(() -> 3);
        assertSame(half, n.negateOffset(half));
        // The factory subtracts its supplied 3 from fixed sizes (10 → 7) and returns percent sizes
        // as they are.
        assertEquals(7, n.negateOffset(new FixedCornerSize(10)).getCornerSize(null), 0);
        var m = new Matrix();
        m.setTranslate(10, 20);
        var path = new Path();
        path.moveTo(10, 20);
        var s = new LineToSegment();
        s.pointX = s.pointY = 5;
        s.applyTo(m, path);
        var r = new RectF();
        path.computeBounds(r, true);
        assertEquals(new RectF(10, 20, 15, 25), r);
        // The results match atan(dy/dx) from the given point to (5, 5): atan(2/1) = 63.435°, and
        // atan(1/-1) = -45° rather than 135°.
        assertEquals(63.435, new SlopeAngle(s, 4, 3).getAngle(), 1e-3);
        assertEquals(-45, new SlopeAngle(s, 6, 4).getAngle(), 1e-3);
    }

    @Test
    public void focusRingStateCopies() {
        var s = new FocusRingState(null);
        var shape = new ShapeAppearanceBuilder().build();
        s.shapeAppearance = shape;
        s.bounds = new Rect(1, 2, 3, 4);
        s.stateSet = new int[]{5};
        var c = new FocusRingState(((FocusRingDrawable) s.newDrawable()).state);
        s.bounds.offset(1, 1);
        s.stateSet[0] = 6;
        assertEquals(new Rect(1, 2, 3, 4), c.bounds);
        assertEquals(5, c.stateSet[0]);
        assertNotSame(shape, (ShapeAppearance) c.shapeAppearance);
        var b = new StateShapeAppearanceBuilder();
        b.stateSpecs = new int[][]{{1}};
        b.shapes = new ShapeAppearance[]{shape};
        s.shapeAppearance = new StateShapeAppearance(b);
        // With stateCount still 0 the copied state appearance is null; with 1, the shapes array is
        // new but its shape is shared.
        assertNull(new FocusRingState(s).shapeAppearance);
        b.stateCount = 1;
        s.shapeAppearance = new StateShapeAppearance(b);
        var st = (StateShapeAppearance) new FocusRingState(s).shapeAppearance;
        assertNotSame(b.shapes, st.shapes);
        assertSame(shape, st.shapes[0]);
    }

    static ValueAnimator run(Object target, int kind) {
        var a = ValueAnimator.ofFloat(0, 1);
        a.addListener(new StateAnimatorListener(target, (byte) kind));
        a.start();
        return a;
    }

    @Test
    public void tintAndRing() {
        var tint = new ColorStateList[1];
        var d = new TintableDrawable(new ColorDrawable() {
            public void setTintList(ColorStateList t) { tint[0] = t; }
        });
        var on = new TintState();
        on.tintList = new ColorStateList(new int[][]{{1}, {}}, new int[]{7, 9});
        on.stateSet = new int[]{1};
        d.tintItems.add(new TintItem(on));
        d.tintItems.add(new TintItem(new TintState()));
        var a = run(d, 1);
        // On start the tint set has default colour 7, the colour the first item's list gives for
        // its state set {1}; on end the item's own list is set.
        assertEquals(7, tint[0].getDefaultColor());
        a.end();
        assertSame(on.tintList, tint[0]);
        var ring = new FocusRingDrawable(null, null);
        ring.fadeProgress = 0.5f;
        run(ring, 2).end();
        assertEquals(0.5f, ring.fadeProgress, 0);
        run(ring, 2).cancel();
        assertEquals(1, ring.fadeProgress, 0);
    }

    @Test
    public void setAndThumbAnimations() {
        var fade = new PopupState(new ActionModeView(RuntimeEnvironment.getApplication()), null, null);
        var v = fade.view;
        fade.animator = v.animate();
        var set = new AnimationSet();
        set.callbacks = new TaggedAnimationListener(fade, (byte) 1);
        set.active = true;
        var counter = new CountingAnimationListener(set);
        var all = set.animations;
        all.add(run(counter, 3));
        v.setVisibility(View.GONE);
        all.add(run(counter, 3));
        // The second start does not make the gone view visible: only the start of the first
        // running animation shows it.
        assertEquals(View.GONE, v.getVisibility());
        all.get(0).end();
        assertNotNull(fade.animator);
        all.get(1).end();
        // Only when the last animation ends does the fade's animator clear and the set go
        // inactive.
        assertNull(fade.animator);
        assertFalse(set.active);
        assertEquals(0, counter.count);
        all.get(0).start();
        assertEquals(View.VISIBLE, v.getVisibility());
        var thumb = new ThumbView(v.getContext());
        thumb.setThumbPosition(0.4f);
        ObjectAnimator.ofFloat(thumb, new ThumbPositionProperty(Float.class, "p"), 1f).setCurrentFraction(0.5f);
        // The animator reads the start 0.4 through the property, so halfway to 1 gives 0.4 + 0.5 ×
        // 0.6 = 0.7.
        assertEquals(0.7f, thumb.thumbPosition, 1e-5);
    }
}
