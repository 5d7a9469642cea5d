/*
 * Animator listener whose byte kind decides what the target object is and how it reacts. Kind 0
 * clears an ActionBarOverlayLayout's running top animator and fling flag on cancel or end. Kind 1
 * tints a TintableDrawable from its tint items on start and end. Kind 2 completes a
 * FocusRingDrawable's fade on cancel, and kind 3 forwards start, cancel and end to
 * AnimatorCallbacks. Callbacks a kind does not handle fall through to the empty
 * AnimatorListenerAdapter methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;

public final class StateAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Cast in every callback to the type its kind requires, so a mismatched target fails with
     * ClassCastException.
     */
    public final Object target;
    /**
     * Values other than 0 to 3 reach only the default branches, so every callback does nothing.
     */
    public final byte kind;

    public StateAnimatorListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind 3 listener that forwards to animatorCallbacks.
     */
    public StateAnimatorListener(AnimatorCallbacks animatorCallbacks, View view) {
        super();
        this.kind = 3;
        this.target = animatorCallbacks;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Kind 1 has no cancel handling; it relies on onAnimationEnd, which Animator also calls
        // after a cancel.
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.currentActionBarTopAnimator = null;
                actionBarOverlayLayout.animatingForFling = false;
                return;
            case 2:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.target;
                // Only cancel sets fadeProgress to 1.0f and redraws. End for kind 2 just calls super.
                focusRingDrawable.fadeProgress = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            case 3:
                AnimatorCallbacks animatorCallbacks = (AnimatorCallbacks) this.target;
                animatorCallbacks.onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = 0;
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.currentActionBarTopAnimator = null;
                actionBarOverlayLayout.animatingForFling = false;
                return;
            case 1:
                TintableDrawable tintableDrawable = (TintableDrawable) this.target;
                // The items are copied first so the loop is unaffected if the list changes during
                // setTintList; onAnimationStart makes the same copy.
                ArrayList arrayList = new ArrayList((ArrayList) tintableDrawable.tintItems);
                int size = arrayList.size();
                // Each non-null tint list is applied in turn, so with several items the last one
                // that has a list wins.
                while (i < size) {
                    ColorStateList colorStateList = ((TintItem) arrayList.get(i)).state.tintList;
                    if (colorStateList != null) {
                        tintableDrawable.setTintList(colorStateList);
                    }
                    i++;
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                return;
            case 3:
                AnimatorCallbacks animatorCallbacks = (AnimatorCallbacks) this.target;
                animatorCallbacks.onEnd();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TintableDrawable tintableDrawable = (TintableDrawable) this.target;
                ArrayList arrayList = new ArrayList((ArrayList) tintableDrawable.tintItems);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintState tintState = ((TintItem) arrayList.get(i)).state;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        // Picks the color for the item's saved state set, falling back to the
                        // list's default. With several items the last non-null list decides the
                        // final tint.
                        tintableDrawable.setTint(colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 3:
                AnimatorCallbacks animatorCallbacks = (AnimatorCallbacks) this.target;
                animatorCallbacks.onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
