/*
 * Declares a callback that tests one slice of text, bounded by offset and limit, and records the
 * outcome in a MatchState.
 */
package unnamed;

/**
 * Checks slices of text one at a time; matches returns whether to go on looking.
 */
public interface MatchCallback {
    Object getSelf();

    boolean matches(CharSequence text, int offset, int limit, MatchState state);
}
