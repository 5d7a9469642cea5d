/*
 * Registration of one toggle with a dispatch owner. It tracks whether the toggle is requested and
 * whether it is active, which needs both the request and the spec's enabled flag. Detaching, or
 * any change that flips the active state while an owner is set, asks the owner's DispatchState to
 * refresh.
 */
package unnamed;


public final class ToggleRegistration {
    public final ToggleSpec spec;
    public final CallbackHub callbackHub;
    public boolean active;
    public boolean requested;
    public RegistrationOwner owner;

    /**
     * Starts requested, so active begins equal to spec.enabled; owner starts null.
     */
    public ToggleRegistration(ToggleSpec toggleSpec, CallbackHub callbackHub) {
        boolean enabled = toggleSpec.enabled;
        this.callbackHub = callbackHub;
        this.active = enabled;
        this.spec = toggleSpec;
        this.requested = true;
    }

    public final void detach() {
        RegistrationOwner registrationOwner = this.owner;
        // Does nothing without an owner or when the owner no longer lists this registration, so
        // repeated calls have no effect.
        if (registrationOwner != null && registrationOwner.registrations.remove(this)) {
            DispatchState dispatchState = registrationOwner.state;
            // When this is the registration being dispatched, the current slot is reset to null,
            // mode 0 and no event before the other lists drop it.
            if (this == dispatchState.current) {
                if (dispatchState.currentMode == -1) {
                    this.spec.getClass();
                }
                dispatchState.current = null;
                dispatchState.currentMode = 0;
                dispatchState.currentEvent = null;
            }
            dispatchState.attached.remove(this);
            dispatchState.pending.remove(this);
            this.owner = null;
            dispatchState.refresh();
        }
    }

    public final void setRequested(boolean requested) {
        this.requested = requested;
        boolean active = requested && this.spec.enabled;
        // Refreshes only on a real change. For example, requesting true while spec.enabled is
        // false leaves active false and skips the refresh.
        if (this.active != active) {
            this.active = active;
            RegistrationOwner registrationOwner = this.owner;
            if (registrationOwner != null) {
                DispatchState dispatchState = registrationOwner.state;
                dispatchState.refresh();
            }
        }
    }
}
