/*
 * A plain holder of a group of animators, their shared listener and a running flag, with no
 * behaviour of its own.
 */
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Animations run together; callbacks (may be null) hears when the first starts and the last ends,
 * and active is true while they run.
 */
public final class AnimationSet {
    public final ArrayList<Animator> animations = new ArrayList<>();
    public AnimatorCallbacks callbacks;
    public boolean active;
}
