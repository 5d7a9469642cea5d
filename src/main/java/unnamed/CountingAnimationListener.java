/*
 * Collapses the start and end events of every animation in an AnimationSet into one start and one
 * end for the set's callbacks.
 */
package unnamed;

public final class CountingAnimationListener extends MappedFileReader {
    public int count;
    public final AnimationSet owner;
    public boolean running;

    @Override
    public final void onAnimationEnd() {
        int i = this.count + 1;
        this.count = i;
        // Only the end that brings the count to the set's size fires; with three animations the
        // third end notifies, then resets the counter, the running flag and the set's active flag.
        if (i == this.owner.animations.size()) {
            AnimatorCallbacks callbacks = this.owner.callbacks;
            if (callbacks != null) {
                callbacks.onAnimationEnd();
            }
            this.count = 0;
            this.running = false;
            this.owner.active = false;
        }
    }

    @Override
    public final void onAnimationStart() {
        if (!this.running) {
            this.running = true;
            AnimatorCallbacks callbacks = this.owner.callbacks;
            if (callbacks != null) {
                callbacks.onAnimationStart();
            }
        }
    }

    public CountingAnimationListener(AnimationSet animationSet) {
        this.owner = animationSet;
        this.running = false;
        this.count = 0;
    }
}
