/*
 * Exercises assorted library-level helpers under Robolectric: view-model factories,
 * profile-installer result reporting, window-insets dispatch, a drawable cache, file mapping,
 * tracing and a font thread factory. Shared fields give each test a plain View, insets with system
 * window insets of (1, 2, 3, 4), and a heard list that callbacks append to so their order can be
 * asserted.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.MappedFileReader.*;
import static unnamed.WindowInsetsUtils.*;

import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.github.cvzi.darkmodewallpaper.R;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class InternalsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final View view = new View(context);
    final WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
    final List<Object> heard = new ArrayList<>();

    @Test
    public void viewModels() {
        // A factory over a list of initializers: it builds only the listed classes, and for any
        // other class it logs a message and returns null instead of throwing.
        var f = new TaggedWrapper(new Initializer[]{new Initializer(AutoSavedViewModel.class), new Initializer(BufferViewModel.class)}, (byte) 0);
        assertTrue(f.create(BufferViewModel.class, null) instanceof OrderedMapCache);
        assertNull(f.create(String.class, null));
        assertEquals("No initializer set for given class java.lang.String", ShadowLog.getLogsForTag(Logger.TAG).get(0).msg);
        assertTrue(((AutoSavedViewModel) new ServiceNotifier((byte) 16).create(null)).stateAutomaticallySaved);
        assertTrue(ServiceNotifier.KIND_1.create(null) instanceof BufferViewModel);
        BufferViewModel buffer = new BufferViewModel();
        // reset succeeds on an empty buffer but throws IllegalStateException once an item is held.
        buffer.reset();
        assertEquals(0, buffer.items.size);
        buffer.items.add("x");
        assertThrows(IllegalStateException.class, buffer::reset);
    }

    @Test
    public void profileInstallerResults() {
        var receiver = new ProfileInstallReceiver();
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        var w = new TaggedWrapper(receiver, (byte) 0);
        var e = new IOException();
        // onValue stores the code as the receiver's result code whatever the second argument is.
        w.onValue(7, e);
        assertEquals(7, receiver.getResultCode());
        w.onValue(1, "x");
        assertEquals(1, receiver.getResultCode());
        var k = ServiceNotifier.KIND_1;
        k.onValue(6, e);
        k.onValue(2, "x");
        new ServiceNotifier((byte) 23).onValue(6, e);
        k.onValue(8, null);
        // Each ProfileInstaller log line is recorded as level, message and whether it carries e;
        // the call with code 2 adds no line, so only three remain.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ProfileInstaller")) heard.add(l.type + l.msg + (l.throwable == e));
        assertEquals(List.of("6RESULT_IO_EXCEPTIONtrue", "6RESULT_BASELINE_PROFILE_NOT_FOUNDtrue", "6RESULT_PARSE_EXCEPTIONfalse"), heard);
    }

    @Test
    public void profileInstallBroadcastReportsMissingProfile() {
        context.sendOrderedBroadcast(new Intent("androidx.profileinstaller.action.INSTALL_PROFILE"), null, new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                heard.add(getResultCode());
            }
        }, null, 0, null, null);
        // The ordered broadcast is delivered on the main looper, which must be idled before the
        // result is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(6), heard);
        assertEquals("RESULT_BASELINE_PROFILE_NOT_FOUND", ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg);
    }

    @Test
    public void windowInsets() {
        // With no callback tag set, dispatchInsets does nothing observable.
        dispatchInsets(insets, view);
        // A listener stored under the animation-callback tag is called by dispatchInsets, which
        // adds the view once.
        view.setTag(R.id.tag_window_insets_animation_callback, (View.OnApplyWindowInsetsListener) (v, i) -> heard.add(v) ? i : null);
        dispatchInsets(insets, view);
        // A compat listener that returns consumed insets makes the view's own dispatch return
        // CONSUMED.
        setCompatListener(view, (v, i) -> heard.add(i.toWindowInsets()) ? new WindowInsetsCompat(WindowInsets.CONSUMED) : null);
        assertSame(WindowInsets.CONSUMED, view.dispatchApplyWindowInsets(insets));
        setCompatListener(view, null);
        view.dispatchApplyWindowInsets(insets);
        view.setTag(R.id.tag_compat_insets_dispatch, true);
        setCompatListener(view, (v, i) -> null);
        view.dispatchApplyWindowInsets(insets);
        // Only the tag listener adds a view and only the first compat listener adds insets. The
        // tag listener therefore fires on the two later dispatches but not on the one the compat
        // listener consumed.
        assertEquals(List.of(view, insets, view, view), heard);
        Rect rect = new Rect(5, 5, 9, 9);
        var none = new WindowInsetsCompat(null);
        // Compat insets wrapping null come back unchanged and leave the rect empty.
        assertSame(none, consumeInsets(view, none, rect));
        assertTrue(rect.isEmpty());
        // Real insets are consumed, and their system window insets (1, 2, 3, 4) are written into
        // the rect as left, top, right and bottom.
        assertFalse(consumeInsets(view, new WindowInsetsCompat(insets), rect).toWindowInsets().hasSystemWindowInsets());
        assertEquals(new Rect(1, 2, 3, 4), rect);
    }

    @Test
    public void resourcesFilesThreads() throws Exception {
        // The cache resolves a colour resource to a ColorDrawable.
        assertEquals(Color.BLACK, ((ColorDrawable) ResourceDrawableCache.getInstance().getDrawable(context, android.R.color.black)).getColor());
        var file = File.createTempFile("map", ".bin");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The buffer covers the whole 3-byte file; a missing file yields null instead of an
        // exception.
        var buffer = mapFileToBuffer(context, Uri.fromFile(file));
        assertEquals(3, buffer.remaining());
        assertEquals(3, buffer.get(2));
        assertNull(mapFileToBuffer(context, Uri.fromFile(new File(file + ".gone"))));
        // 512 is 1 << 9, so the index is the bit position of a single-bit type; 3 falls outside
        // the accepted range and is rejected.
        assertEquals(9, getTypeIndex(512));
        assertEquals("type needs to be >= FIRST and <= LAST, type=3", assertThrows(IllegalArgumentException.class, () -> getTypeIndex(3)).getMessage());
        // TraceSupport follows the platform trace state as the shadow sets it.
        ShadowTrace.setEnabled(false);
        assertFalse(TraceSupport.isTracingEnabled());
        ShadowTrace.setEnabled(true);
        assertTrue(TraceSupport.isTracingEnabled());
        ThreadLocalHolder.threadLocal.set("main");
        // Threads from the factory are named fonts-androidx and don't inherit the caller's
        // thread-local value, so the new thread sees null while the main thread keeps its own.
        var thread = new FontThreadFactory().newThread(() -> heard.add(Thread.currentThread().getName() + ThreadLocalHolder.threadLocal.get()));
        thread.start();
        thread.join();
        assertEquals(List.of("fonts-androidxnull"), heard);
        assertEquals("main", ThreadLocalHolder.threadLocal.get());
        // Removed so the value doesn't leak into later tests on this thread.
        ThreadLocalHolder.threadLocal.remove();
    }
}
