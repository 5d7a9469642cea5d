/*
 * Dispatches back presses among toggle registrations that it creates and links into its own set,
 * into their spec and into the dispatch state. add records each registration in all three places
 * and refreshes the state. dispatchBack reads the last entry of the state's pending list; while
 * that spec runs, the state names it as current with mode 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The back dispatcher: a back press goes to the most recently added active registration, or to
 * the fallback when none is active.
 */
public final class RegistrationOwner implements CallbackHub {
    public final Runnable fallback;
    public final LinkedHashSet registrations = new LinkedHashSet();
    public final DispatchState state = new DispatchState();

    public RegistrationOwner(Runnable fallback) {
        this.fallback = fallback;
    }

    public ToggleRegistration add(ToggleSpec spec) {
        ToggleRegistration registration = new ToggleRegistration(spec, this);
        registration.owner = this;
        registrations.add(registration);
        spec.registrations.add(registration);
        state.attached.add(registration);
        // refresh runs after the registration is attached, so it sees the new one.
        state.refresh();
        return registration;
    }

    @Override
    public void dispatchBack() {
        ArrayList pending = state.pending;
        if (pending.isEmpty()) {
            fallback.run();
            return;
        }
        ToggleRegistration registration = (ToggleRegistration) pending.get(pending.size() - 1);
        state.current = registration;
        state.currentMode = 1;
        try {
            registration.spec.execute();
        } finally {
            state.current = null;
            state.currentMode = 0;
        }
    }
}
