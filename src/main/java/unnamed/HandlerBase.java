/*
 * An abstract job base that keeps the parent scope as its context, fixed for its whole life.
 */
package unnamed;

/** A job running in a context; a subclass decides what happens to a failure. */
public abstract class HandlerBase {
    public final Scope context;

    public HandlerBase(Scope parent, boolean active) {
        this.context = parent;
    }

    /** Returns true when the failure was handled. */
    public abstract boolean handleJobException(Throwable exception);
}
