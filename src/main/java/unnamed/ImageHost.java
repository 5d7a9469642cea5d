/*
 * Queues add and pop records and applies them in batches to a store of items, keeping a back stack
 * and a back callback in step. attach must come first, because it sets the host and registers
 * backCallback on the host's dispatcher. runPending checks the state, applies the queue in order,
 * clears it even if applying throws, and then enables backCallback only while the back stack is
 * not empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A fragment-manager-like host of items. Records queued in pendingRecords (with FALSE in
 * pendingFlags to add, TRUE to pop) are applied by runPending; added records go on backStack, and
 * backCallback, enabled while backStack is not empty, pops the top one on a back press.
 */
public final class ImageHost {
    public final ToggleSpec backCallback = new DeferredTask(this);
    public final ArrayList backStack = new ArrayList();
    public final ArrayList pendingRecords = new ArrayList();
    /**
     * Runs parallel to pendingRecords: index i of each belongs to the same record, so the two must
     * grow and shrink together.
     */
    public final ArrayList pendingFlags = new ArrayList();
    public boolean executing;
    public final Store store = new Store();
    /** The same store, read for its added items. */
    public final Store images = store;
    public BackDispatcherOwner hostCallbacks;
    /** The host this is attached to, null until attach. */
    public Object drawable;
    /** State kept for the host across configuration changes, made on attach. */
    public ResettableBase listener;
    /** True once the host's state is saved: changes from then on would be lost. */
    public boolean loading;
    /** True while the host is stopped. */
    public boolean paused;

    /** The items: active ones by key (null once removed, until purged) and those added, in order. */
    public static final class Store {
        public final HashMap activeMap = new HashMap();
        public final ArrayList added = new ArrayList();

        public final ArrayList items() {
            // A fresh list of the map's values, including null for removed keys not yet purged.
            return new ArrayList(activeMap.values());
        }

        /** A copy, safe to walk while the items change. */
        public final ArrayList snapshot() {
            return new ArrayList(added);
        }
    }

    /** Attaches to the host and puts backCallback on its back dispatcher. */
    public final void attach(BackDispatcherOwner host) {
        hostCallbacks = host;
        drawable = host;
        listener = new OrderedMapCache();
        host.backDispatcher().add(backCallback);
    }

    /** Applies the queued records, if any; allowStateLoss permits it after the state is saved. */
    public final void runPending(boolean allowStateLoss) {
        prepareRun(allowStateLoss);
        // With nothing queued, executing is never set, but the callback state is still refreshed
        // below.
        if (!pendingRecords.isEmpty()) {
            executing = true;
            try {
                applyRecords(pendingRecords, pendingFlags);
            } finally {
                // The finally block resets executing and empties both queues, so a failure
                // part-way through a batch does not leave every later run rejected.
                finishRun();
            }
        }
        refreshCallback();
    }

    public final void prepareRun(boolean allowStateLoss) {
        if (executing) {
            // Guards against re-entry: a record applied during a run cannot start a second run.
            throw new IllegalStateException("Already executing records");
        }
        if (!allowStateLoss && loading) {
            throw new IllegalStateException("Can not perform this action after the state is saved");
        }
    }

    /** Pops (flag TRUE) or adds (flag FALSE) each record in turn. */
    public final void applyRecords(ArrayList records, ArrayList flags) {
        for (int i = 0; i < records.size(); i++) {
            BackRecord record = (BackRecord) records.get(i);
            if ((Boolean) flags.get(i)) {
                // The entry stays, as null, until the run's caller purges the map.
                store.activeMap.put(record.key, null);
                store.added.remove(record.item);
            } else {
                // Example: records [r1 add, r2 add] put both items into added in that order and
                // push both records onto backStack.
                store.activeMap.put(record.key, record.item);
                store.added.add(record.item);
                backStack.add(record);
            }
        }
    }

    public final void finishRun() {
        executing = false;
        pendingRecords.clear();
        pendingFlags.clear();
    }

    public final void refreshCallback() {
        // Example: after one add the stack holds one record, so the callback turns on; an empty
        // stack turns it off.
        backCallback.setEnabled(!backStack.isEmpty());
    }
}
