/*
 * Robolectric tests of text and colour helpers. They cover a literal matcher, a span-watching
 * editable factory, an accessibility span click and typeface setters, and a colour field's length
 * filter. They also cover a locale list wrapper, colour arithmetic, a content info builder, and an
 * emoji initialisation that reports failure off the main thread.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.*;
import android.text.*;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.*;
import com.rarepebble.colorpicker.ColorPickerView;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TextAndColorTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void matcherAndEditable() {
        var st = new MatchState();
        st.flags = 11;
        var m = new LiteralMatcher("ab", (byte) 0);
        assertTrue(m.matches("xab", 0, 2, st));
        assertEquals(11, st.flags);
        assertFalse(m.matches("xab", 1, 3, st));
        // The flags stay 11 after the matching call and become 7 after the failing one.
        assertEquals(7, st.flags);
        // Assert here is the same-package unnamed.Assert, which wins over the on-demand
        // org.junit.* import.
        assertEquals("<NULL>", Assert.NULL_SYMBOL.toString());
        var v = new EditText(ctx);
        v.setEditableFactory(new EditableFactory());
        v.setText("ab");
        assertFalse(v.getText() instanceof SpanWatcherEditable);
        EditableFactory.spannableClass = SpanWatcher.class;
        v.setText("cd");
        // The static is reset at once so later setText calls get plain editables again, while the
        // text already set keeps its watcher class.
        EditableFactory.spannableClass = null;
        assertEquals("cd", v.getText().toString());
        assertSame(SpanWatcher.class, ((SpanWatcherEditable) v.getText()).watcherClass);
    }

    @Test
    public void spanClickAndTypeface() {
        var info = AccessibilityNodeInfo.obtain();
        new AccessibilityClickableSpan(7, new NodeInfoWrapper(info), 42).onClick(null);
        var done = Shadows.shadowOf(info).getPerformedActionsWithArgs().get(0);
        assertEquals(42, (int) done.first);
        // The click performs action 42 on the node, passing span id 7 under that bundle key.
        assertEquals(7, done.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
        TextView[] v = {new TypefaceTextView(ctx), new TypefaceAwareTextView(ctx), new FontTextView(ctx)};
        for (int k = 0; k < 3; k++) {
            new TypefaceApplier(v[k], (byte) k).accept(Typeface.SERIF);
            assertSame(Typeface.SERIF, v[k].getTypeface());
        }
    }

    @Test
    public void hexFilterAndLocales() {
        var v = new ColorPickerView(ctx);
        v.setFilters(new InputFilter[]{new MaxLengthInputFilter()});
        v.setColor(0x112233);
        v.getText().replace(0, 6, "FF445566");
        assertEquals("445566", v.getText().toString());
        v.setText("12");
        v.getText().append("FF445566");
        // Both results stay six characters: a whole-text paste keeps 445566, and an append to 12
        // keeps only the first four pasted characters.
        assertEquals("12FF44", v.getText().toString());
        var l = LocaleList.forLanguageTags("en,de");
        var a = new LocaleListWrapper(l);
        assertEquals(a, new LocaleListWrapper(LocaleList.forLanguageTags("en,de")));
        assertNotEquals(a, new LocaleListWrapper(LocaleList.forLanguageTags("de")));
        assertEquals(l.hashCode() + l.toString(), a.hashCode() + a.toString());
    }

    @Test
    public void colorMath() {
        assertEquals(0xFFFF0043, ColorMath.xyzToColor(100, 0, 0));
        assertEquals(0xFF00FFFF, ColorMath.xyzToColor(0, 100, 150));
        assertEquals(0xFF0A0600, ColorMath.xyzToColor(0.19, 0.2, 0));
        // The first colour is drawn over the second: alpha 0.50 + 0.50 × 0.50 ≈ 0.75 (0xC0), red
        // 255 × 0.50 / 0.75 ≈ 170 (0xAA), blue 255 × 0.25 / 0.75 ≈ 84.8, stored as 84 (0x54).
        assertEquals(0xC0AA0054, ColorMath.blendColors(0x80FF0000, 0x800000FF));
        assertEquals(0, ColorMath.blendColors(0, 0));
        assertEquals(0x80123456, ColorMath.withAlpha(0xFF123456, 0x80));
        assertEquals(0, ColorMath.withAlpha(-1, 256));
        // Alpha 256 is out of 0..255, so withAlpha returns 0 and logs once; none of the other
        // calls logs anything.
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag(Logger.TAG).size());
    }

    @Test
    public void contentInfoAndEmoji() throws Exception {
        var clip = ClipData.newPlainText("l", "t");
        var b = new TaggedWrapper(clip, 2);
        var uri = Uri.parse("a:b");
        b.setLinkUri(uri);
        b.setFlags(1);
        b.setExtras(Bundle.EMPTY);
        var c = b.build();
        var r = c.reader;
        var i = r.getContentInfo();
        assertSame(clip, r.getClip());
        assertEquals(1, r.getFlags());
        // The source 2 passed to the builder's constructor comes back unchanged through the
        // reader.
        assertEquals(2, r.getSource());
        assertSame(uri, i.getLinkUri());
        assertSame(Bundle.EMPTY, i.getExtras());
        assertEquals("ContentInfoCompat{" + i + "}", c.toString());
        var heard = new CompletableFuture<String>();
        new TaggedWrapper(ctx).initialize(new Assert() {
            public void onFailed(Throwable t) { heard.complete(Thread.currentThread().getName()); }
        });
        // The failure callback runs on a thread named EmojiCompatInitializer, so the test waits up
        // to five seconds for it.
        assertEquals("EmojiCompatInitializer", heard.get(5, TimeUnit.SECONDS));
    }
}
