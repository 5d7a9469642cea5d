/*
 * Checks that the settings activity's colour import does its work off the main thread and posts
 * the result back. Also covers the small helper types involved: a continuation, a zero-argument
 * function wrapper and ServiceNotifier's preference summaries. The field a is a fully set-up
 * MoreSettingsActivity, rebuilt for each test method because JUnit makes a new instance per test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoroutineLaunchTest {
    final MoreSettingsActivity a = Robolectric.buildActivity(MoreSettingsActivity.class).setup().get();

    @Test
    public void launchRunsOffThread() throws Exception {
        a.preferencesGlobal.putInt(R.string.pref_color_key, false, Color.RED);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Drains pending main-thread work, so the looper staying idle afterwards means nothing new
        // has been posted yet.
        main.idle();
        a.findViewById(R.id.importColors).performClick();
        // Waits up to about 5 seconds (500 tries x 10 ms) for background work to post to the main
        // looper; the looper leaving idle proves the work ran elsewhere and came back.
        for (int i = 0; i < 500 && main.isIdle(); i++) Thread.sleep(10);
        assertFalse(main.isIdle());
        // Running the posted task applies the imported colour, red from the global colour
        // preference, to the preview.
        main.idle();
        assertEquals(Color.RED, ((ColorDrawable) a.binding.preview.getBackground()).getColor());
    }

    @Test
    public void continuation() {
        // The byte argument is a constructor tag; create is expected to return a new instance with
        // variant 1, the same host, and c as its completion.
        WallpaperColorsContinuation c = new WallpaperColorsContinuation(a, null, (byte) 5);
        assertEquals("interface unnamed.FunctionWithArity", c.toString());
        WallpaperColorsContinuation d = (WallpaperColorsContinuation) c.create(c, null);
        assertEquals(1, d.variant);
        assertSame(a, d.host);
        assertSame(c, d.completion);
        assertSame(ServiceNotifier.UNIT, c.invoke(null, null));
        // A plain result completes with UNIT, while a Throwable passed in as the result is
        // rethrown.
        assertSame(ServiceNotifier.UNIT, d.invokeSuspend("x"));
        assertThrows(IOException.class, () -> d.invokeSuspend(new IOException()));
    }

    @Test
    public void serializableFunction() {
        SerializableFunction f = new SerializableFunction(a);
        assertSame(a, f.invoke());
        assertEquals(0, f.getArity());
        assertEquals("interface kotlin.jvm.functions.Function0", f.toString());
    }

    @Test
    public void notSetSummary() {
        // Tag 11 reads an EditTextPreference and tag 0 reads a ListPreference; an unset value
        // gives Not set, and the wrong preference type fails with ClassCastException.
        assertEquals("Not set", new ServiceNotifier((byte) 11).provideSummary(new EditTextPreference(a)));
        assertEquals("Not set", new ServiceNotifier((byte) 0).provideSummary(new ListPreference(a)));
        assertThrows(ClassCastException.class, () -> new ServiceNotifier((byte) 11).provideSummary(new ListPreference(a)));
        EditTextPreference text = new EditTextPreference(a);
        text.setText("Sunset");
        assertEquals("Sunset", new ServiceNotifier((byte) 11).provideSummary(text));
        ListPreference list = new ListPreference(a);
        list.setEntries(new CharSequence[] {"Day", "Night"});
        list.setEntryValues(new CharSequence[] {"day", "night"});
        list.setValue("night");
        // A list summary shows the entry label for the chosen value, not the value itself.
        assertEquals("Night", new ServiceNotifier((byte) 0).provideSummary(list));
    }
}
