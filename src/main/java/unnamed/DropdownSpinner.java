/*
 * A Spinner that handles its own clicks through a ListPopupWindowBase, built once for each
 * spinner.
 */
package unnamed;

import android.content.Context;
import android.widget.Spinner;

/**
 * A spinner whose click opens its own dropdown, helper.
 */
public class DropdownSpinner extends Spinner {
    public final ListPopupWindowBase helper;

    public DropdownSpinner(Context context) {
        super(context);
        helper = new ListPopupWindowBase(context, this);
    }

    public ListPopupWindowBase getInternalPopup() {
        return helper;
    }

    @Override
    public boolean performClick() {
        if (!helper.isShowing()) {
            // Passes the spinner's current text direction and alignment so the dropdown matches
            // them; a click while the dropdown is showing does nothing.
            helper.apply(getTextDirection(), getTextAlignment());
        }
        // Always reports the click as handled, even when the popup was already open.
        return true;
    }
}
