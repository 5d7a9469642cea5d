/*
 * Keeps an enabled flag and the registrations made for it; changing the flag re-applies every
 * registration so each one recomputes its state, and subclasses supply the action in execute.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A back callback: execute runs when a back press reaches it while it is enabled.
 */
public abstract class ToggleSpec {
    public boolean enabled;
    /** Every registration made for this callback. */
    public final ArrayList registrations = new ArrayList();

    public ToggleSpec(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Re-applying each registration's request recomputes its active flag and refreshes its
        // owner when the flag flips.
        for (Object item : registrations) {
            // The raw list holds plain Objects, so any entry that is not a ToggleRegistration
            // throws ClassCastException here.
            ToggleRegistration registration = (ToggleRegistration) item;
            registration.setRequested(registration.requested);
        }
    }

    public abstract void execute();
}
