package unnamed;

/** A child's handle on its parent job. */
public interface Handle {
    /** Returns true when the parent takes over the child's failure. */
    boolean childCancelled(Throwable cause);
}
