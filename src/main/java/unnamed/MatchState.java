/*
 * Holds one mutable int of flags that a match callback fills in.
 */
package unnamed;

/**
 * The result of matching a slice of text; a MatchCallback sets its flags.
 */
public final class MatchState {
    public int flags;
}
