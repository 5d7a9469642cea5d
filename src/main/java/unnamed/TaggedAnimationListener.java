/*
 * One listener class serves three animation cases picked by kind, with target typed per kind: 0 is
 * an AnimationHolder, 1 a PopupState, and any other an EditTextHelper whose extra is a PopupState.
 * Kinds 0 and 1 show a view at start and settle its alpha at 1 at the end. Other kinds hide the
 * view at the end and tear down its popup window.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;


public final class TaggedAnimationListener extends MappedFileReader {
    public final byte kind;
    public final Object target;

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                PopupState holderState = ((AnimationHolder) this.target).state;
                holderState.view.setAlpha(1.0f);
                // Detaching the listener and dropping the animator leaves the state with no
                // reference to the finished animation.
                holderState.animator.setListener(null);
                holderState.animator = null;
                return;
            case 1:
                PopupState state = (PopupState) this.target;
                state.view.setAlpha(1.0f);
                state.animator.setListener(null);
                state.animator = null;
                return;
            default:
                EditTextHelper helper = (EditTextHelper) this.target;
                PopupState popupState = (PopupState) helper.extra;
                popupState.view.setVisibility(View.GONE);
                PopupWindow popupWindow = popupState.popupWindow;
                // With a popup window, dismissing it is enough; without one, the parent, if it is
                // a View, is asked to reapply insets.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popupState.view.getParent() instanceof View) {
                    View view = (View) popupState.view.getParent();
                    view.requestApplyInsets();
                }
                popupState.view.resetMode();
                popupState.animator.setListener(null);
                popupState.animator = null;
                // The anchor's insets are requested last, after the animator has been cleared.
                popupState.anchor.requestApplyInsets();
                return;
        }
    }

    @Override
    public void onAnimationStart() {
        // Kind 0 only becomes visible; kinds other than 0 and 1 do nothing on start.
        switch (this.kind) {
            case 0:
                ((AnimationHolder) this.target).state.view.setVisibility(View.VISIBLE);
                return;
            case 1:
                PopupState state = (PopupState) this.target;
                state.view.setVisibility(View.VISIBLE);
                if (state.view.getParent() instanceof View) {
                    View view = (View) state.view.getParent();
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public TaggedAnimationListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
