/*
 * Robolectric tests of back handling and lifecycle dispatch. They cover a back registration whose
 * request counts only while its callback is enabled, and queued back records popped one per press
 * before the activity may finish. They also cover a byte-moded consumer, a hand-linked map whose
 * iterator survives removals, a result registry that refuses unregistered launchers, and a process
 * lifecycle that holds pause and stop back for 700 ms.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static unnamed.LifecycleEvent.*;

import android.content.res.Configuration;
import com.github.cvzi.darkmodewallpaper.activity.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LifecycleAndBackTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh ImageHost with an
     * empty back stack and store.
     */
    final ImageHost host = new ImageHost();

    @Test
    public void toggleRegistration() {
        var owner = new RegistrationOwner(null);
        var r = owner.add(host.backCallback);
        r.setRequested(true);
        // Requesting alone does not make the registration active, and it joins the owner's pending
        // list only once the callback is enabled.
        assertFalse(r.active);
        host.backCallback.setEnabled(true);
        assertEquals(List.of(r), owner.state.pending);
        r.setRequested(false);
        assertTrue(owner.state.pending.isEmpty());
        r.setRequested(true);
        assertEquals(List.of(r), owner.state.pending);
        // Marking r current lets the check below show that detach clears it, every owner list and
        // r's own owner link.
        owner.state.current = r;
        r.detach();
        assertTrue(owner.state.current == null && r.owner == null && owner.registrations.isEmpty() && owner.state.attached.isEmpty()
                && owner.state.pending.isEmpty());
        r.detach();
    }

    @Test
    public void deferredTaskPopsOrHandsBack() {
        var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.attach(activity);
        for (String key : List.of("a", "b")) {
            host.pendingRecords.add(new BackRecord(key, key + "!"));
            host.pendingFlags.add(false);
        }
        host.runPending(false);
        // Once the queued records run, the first back press leaves one record on the stack with
        // only "a!" in the store; the second press empties the stack and the active map.
        activity.onBackPressed();
        assertEquals(List.of("a!"), host.store.added);
        assertEquals(List.of("a!"), host.store.items());
        assertEquals(1, host.backStack.size());
        activity.onBackPressed();
        assertTrue(host.backStack.isEmpty() && host.store.activeMap.isEmpty());
        // With nothing left the callback is disabled, yet the activity is still running: an empty
        // stack alone does not finish it.
        assertFalse(host.backCallback.enabled || activity.isFinishing());
        // Calling the callback directly hands the press back to the activity, which then finishes.
        host.backCallback.execute();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void byteSwitchConsumer() {
        Object[] values = {new Configuration(), 80, new MultiWindowModeInfo(true), new PictureInPictureModeInfo(true)};
        for (byte mode = 0; mode < 4; mode++) {
            new ByteSwitchConsumer(host, mode).accept(values[mode]);
        }
        host.store.activeMap.put("a", null);
        host.store.activeMap.put("b", "x");
        // After the two map entries, one with a null value, are added, mode 1 still accepts 40,
        // but the loop below shows every mode, 80 included, now throws IllegalStateException.
        new ByteSwitchConsumer(host, (byte) 1).accept(40);
        for (byte mode = 0; mode < 4; mode++) {
            var c = new ByteSwitchConsumer(host, mode);
            Object value = values[mode];
            assertThrows(IllegalStateException.class, () -> c.accept(value));
        }
    }
    /**
     * Links nodes by hand, appending at the tail with the key's length as value, so map("a", "bb")
     * holds a=1 then bb=2.
     */
    static SafeIterableMap map(String... keys) {
        var m = new SafeIterableMap();
        for (String k : keys) {
            ListNode n = new ListNode(k, k.length());
            if (m.tail == null) m.head = n; else { m.tail.next = n; n.previous = m.tail; }
            m.tail = n;
            m.size++;
        }
        return m;
    }

    /**
     * Unlinks n and tells the iterator; n must have a successor, since n.next is read
     * unconditionally.
     */
    static void remove(SafeIterableMap m, ListNode n, NodeListener it) {
        if (n.previous == null) m.head = n.next; else n.previous.next = n.next;
        n.next.previous = n.previous;
        m.size--;
        it.onRemoved(n);
    }

    @Test
    public void safeIterableMap() {
        var m = map("a", "bb", "ccc", "dddd");
        var it = new LinkedNodeIterator(m);
        assertEquals("a=1", "" + it.next());
        // Removing the node just returned must not stop the iterator: it still moves on to bb, and
        // once ccc, the node past bb, is removed, it goes straight to dddd=4.
        remove(m, m.head, it);
        assertEquals("bb=2", "" + it.next());
        remove(m, m.head.next, it);
        assertEquals("dddd=4", "" + it.next());
        assertFalse(it.hasNext());
        assertEquals("[bb=2, dddd=4]", m.toString());
        assertEquals("[]", map().toString());
        assertEquals(map("bb", "dddd"), m);
        assertEquals(map("bb", "dddd").hashCode(), m.hashCode());
        assertNotEquals(map("dddd", "bb"), m);
        assertNotEquals(map("bb"), m);
    }

    @Test
    public void launcher() {
        List<Object> seen = new ArrayList<>();
        var reg = new ResultRegistry() {
            public void onLaunch(int code, ResourceValue c, Object in) {
                if (in == null) throw new IllegalStateException();
                seen.addAll(List.of(code, in, new ArrayList(launchedKeys)));
            }
        };
        var a = reg.register("a", null, null);
        a.launch("x");
        assertEquals(List.of(0x10000, "x", List.of("a")), seen);
        assertThrows(IllegalStateException.class, () -> a.launch2(null));
        assertEquals(List.of("a"), reg.launchedKeys);
        assertTrue(assertThrows(IllegalStateException.class, () -> new ActivityResultLauncherImpl(reg, "c", null).launch("z")).getMessage()
                .startsWith("Attempting to launch an unregistered ActivityResultLauncher with contract null and input z. You must"));
    }

    @Test
    public void processLifecycle() {
        var p = new ProcessLifecycle();
        List<Object> events = new ArrayList<>();
        p.registry.observers.add((ValueConsumer) events::add);
        p.attach(RuntimeEnvironment.getApplication());
        var c = Robolectric.buildActivity(MoreSettingsActivity.class).setup();
        c.pause().resume();
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(List.of(ON_CREATE, ON_START, ON_RESUME), events);
        c.pause().stop();
        // Pause and stop are held back: after 699 ms the count is still 3, and one more
        // millisecond lets them through before the restart's ON_START.
        idleMainLooper(699, MILLISECONDS);
        assertEquals(3, events.size());
        idleMainLooper(1, MILLISECONDS);
        c.restart().resume().pause();
        idleMainLooper(700, MILLISECONDS);
        // The 700 ms wait has already delivered this ON_PAUSE, so stop adds ON_STOP straight away.
        c.stop();
        assertEquals(List.of(ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_START, ON_RESUME, ON_PAUSE, ON_STOP), events);
    }
}
