/*
 * Turns a click on a text span into an accessibility action. The span keeps its id, a
 * NodeInfoWrapper and an action id. onClick puts the span id into a Bundle under
 * "ACCESSIBILITY_CLICKABLE_SPAN_ID" and calls performAction with the action id on the wrapper's
 * info.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoWrapper delegate;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, NodeInfoWrapper delegate, int actionId) {
        this.spanId = spanId;
        this.delegate = delegate;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        NodeInfoWrapper wrapper = this.delegate;
        wrapper.info.performAction(this.actionId, bundle);
    }
}
