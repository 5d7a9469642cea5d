/*
 * Plain JUnit tests, without Robolectric, for small runtime helpers: ClassReference equality, the
 * UNIT singleton, a per-thread Random, a versioned state holder, and job handles that either do
 * nothing or report exceptions.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class KotlinRuntimeTest {
    @Test
    public void classReference() {
        ClassReference i = new ClassReference(int.class);
        assertEquals("int (Kotlin reflection is not available)", i.toString());
        // Primitive int and boxed Integer compare equal and hash alike, while a raw Class is never
        // equal to a ClassReference.
        assertEquals(i, new ClassReference(Integer.class));
        assertEquals(i.hashCode(), new ClassReference(Integer.class).hashCode());
        assertNotEquals(i, new ClassReference(String.class));
        assertNotEquals(i, Integer.class);
    }

    @Test
    public void unitAndRandom() throws Exception {
        assertEquals("kotlin.Unit", ServiceNotifier.UNIT.toString());
        RandomProvider p = new RandomProvider();
        Random r = p.getRandom();
        assertSame(r, p.getRandom());
        Random[] other = new Random[1];
        // Another thread gets its own Random, so instances are per thread while each thread keeps
        // reusing its one.
        Thread t = new Thread(() -> other[0] = p.getRandom());
        t.start();
        t.join();
        assertNotNull(other[0]);
        assertNotSame(r, other[0]);
    }

    @Test
    public void volatileState() {
        VolatileStateHolder h = new VolatileStateHolder("a");
        assertEquals("a", h.getState());
        h.setState("b");
        assertEquals("b", h.getState());
        // Each real change adds 2 to the version: the first set gives 2 and null gives 4. An equal
        // but distinct string leaves it alone, so change is judged with equals.
        assertEquals(2, h.version);
        h.setState(new String("b"));
        assertEquals(2, h.version);
        h.setState(null);
        assertNull(h.getState());
        assertEquals(4, h.version);
        h.setState(null);
        assertEquals(4, h.version);
        // Even after the version is forced to 5, a change still adds 2, giving 7.
        h.version = 5;
        h.setState("c");
        assertEquals("c", h.getState());
        assertEquals(7, h.version);
    }

    @Test
    public void handles() {
        NonDisposableHandle.INSTANCE.dispose();
        assertFalse(NonDisposableHandle.INSTANCE.childCancelled(new Exception()));
        assertEquals("NonDisposableHandle", NonDisposableHandle.INSTANCE.toString());
        List<Throwable> got = new ArrayList<>();
        Thread th = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = th.getUncaughtExceptionHandler();
        // The handler is swapped so the reported exception can be captured, and finally restores
        // the old one for later tests.
        th.setUncaughtExceptionHandler((t, e) -> got.add(e));
        Exception e = new Exception("x");
        try {
            // handleJobException returns true and hands the exception to the current thread's
            // uncaught-exception handler.
            assertTrue(new ThrowableHandlerJob(new Registry(), true).handleJobException(e));
        } finally {
            th.setUncaughtExceptionHandler(old);
        }
        assertEquals(List.of(e), got);
    }
}
