/*
 * Bookkeeping for back dispatch: two lists of ToggleRegistration, plus the registration, mode and
 * event of a press in progress.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The registrations a dispatcher can send back presses to, in the order they were added; pending
 * holds the active ones among them. While a press is being handled, current is its target.
 */
public final class DispatchState {
    public final ArrayList attached = new ArrayList();
    public final ArrayList pending = new ArrayList();
    public ToggleRegistration current;
    /** 1 while current handles a back press, 0 otherwise. */
    public int currentMode;
    public Object currentEvent;

    /** Recomputes pending from the attached registrations that are active now. */
    public final void refresh() {
        // The list is cleared and rebuilt each time, so its order follows attached and any
        // registration that has turned inactive drops out.
        pending.clear();
        for (Object item : attached) {
            // The raw lists accept anything, but this cast throws unless every item is a
            // ToggleRegistration.
            if (((ToggleRegistration) item).active) {
                pending.add(item);
            }
        }
    }
}
