/*
 * Hands out events synchronously: handleEvent stores the event, then calls every observer on the
 * caller's thread, and each observer must be a ValueConsumer.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Records the last lifecycle event and hands each event to the observers, in the order they were
 * added.
 */
public final class LifecycleRegistry {
    public final ArrayList observers = new ArrayList();
    public LifecycleEvent lastEvent;

    public final void handleEvent(LifecycleEvent event) {
        // The event is stored before observers run, so an observer that reads lastEvent sees the
        // event being handed out.
        this.lastEvent = event;
        // A copy, so an observer may add or remove observers while it hears the event.
        for (Object observer : observers.toArray()) {
            ((ValueConsumer) observer).accept(event);
        }
    }
}
