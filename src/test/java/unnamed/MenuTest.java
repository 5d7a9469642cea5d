/*
 * Robolectric tests of menu widgets, run against an activity whose content is a FrameLayout
 * holding a 9×9 anchor view. They cover which items an adapter lists, how a provider's visibility
 * change reaches adapters, how tagged wrappers route open and click callbacks, and the cascading
 * popup's delayed submenu. They also cover a popup that follows its anchor, a dropdown spinner
 * popup and fade listeners. Helpers add items straight to the menu's list and fire global layout
 * by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ActionMenuView;
import com.github.cvzi.darkmodewallpaper.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout f = new FrameLayout(a);
    View v = new View(a);
    MenuBuilder m = new MenuBuilder();

    @Before
    public void setUp() {
        a.setContentView(f);
        f.addView(v, 9, 9);
        // Idling runs the pending layout so the anchor has a size and position before any popup
        // anchors to it.
        ShadowLooper.idleMainLooper();
    }

    MenuItemWrapper add(int g, String t) {
        MenuItemWrapper i = new MenuItemWrapper(m, g, t);
        m.items.add(i);
        return i;
    }

    /**
     * With h true the adapter leaves out action items: in adapterRows, c is counted only by
     * adapter(false).
     */
    MenuItemAdapter adapter(boolean h) {
        return new MenuItemAdapter(m, LayoutInflater.from(a), h, R.layout.list_menu_item);
    }

    void layout() {
        f.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    int y(ListPopup p) {
        return ((WindowManager.LayoutParams) p.list.getRootView().getLayoutParams()).y;
    }

    void idle(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void adapterRows() {
        add(1, "a");
        add(1, "b").visible = false;
        add(1, "c").action = true;
        m.expandedItem = add(1, "d");
        add(2, "e").icon = new ColorDrawable();
        m.groupDividers = true;
        MenuItemAdapter ad = adapter(true);
        ad.forceIcons = true;
        // b is hidden, c is an action item and d is the expanded item, so only a and e remain;
        // clearing d brings the count to 3, and adapter(false) also keeps c for 4.
        assertEquals(2, ad.getCount());
        ListMenuItemView r0 = (ListMenuItemView) ad.getView(0, null, f), r1 = (ListMenuItemView) ad.getView(1, null, f);
        assertEquals(View.GONE, r0.divider.getVisibility());
        assertEquals("e", "" + r1.title.getText());
        // e starts group 2 after group 1, so its divider shows while the first row's stays gone;
        // forceIcons lets e's icon through.
        assertEquals(View.VISIBLE, r1.divider.getVisibility());
        assertNotNull(r1.title.getCompoundDrawablesRelative()[0]);
        m.expandedItem = null;
        ad.notifyDataSetChanged();
        assertEquals(3, ad.getCount());
        assertEquals(4, adapter(false).getCount());
    }

    @Test
    public void providerVisibility() {
        MenuItemWrapper i = add(0, "a");
        MenuItemAdapter ad = adapter(false);
        m.adapters.add(ad);
        m.expandedItem = add(0, "b");
        ActionProvider p = new ActionProvider(a) {
            public View onCreateActionView() { return null; }
            public boolean overridesItemVisibility() { return true; }
        };
        ActionProviderVisibilityListener pl = new ActionProviderVisibilityListener(new MenuItemCompatWrapper(i), p);
        p.setVisibilityListener(pl);
        i.visible = false;
        p.refreshVisibility();
        // With the compat wrapper as owner the refresh leaves the position at -1; with the tagged
        // wrapper the same refresh sets it to 0.
        assertEquals(-1, ad.position);
        pl.owner = new TaggedWrapper(i, (byte) 0);
        p.refreshVisibility();
        assertEquals(0, ad.position);
    }

    @Test
    public void menuCallbacks() {
        MenuItemImpl sub = new MenuItemImpl(m, add(0, "s"));
        ActionMenuState root = new ActionMenuState(m, null), p = new ActionMenuState(sub, new ServiceNotifier((byte) 1));
        m.callback = new TaggedWrapper(root, (byte) 0);
        sub.callback = new TaggedWrapper(p, (byte) 0);
        ActionMenuView mv = new ActionMenuView(a);
        TaggedWrapper d = new TaggedWrapper(mv, (byte) 0);
        d.onMenuOpened(sub);
        assertFalse(p.open);
        mv.onMenuItemClickListener = mv.menuBuilderCallback = new MenuDispatcher(p);
        d.onMenuOpened(sub);
        assertTrue(p.open);
        root.open = true;
        d.onMenuItemClicked(sub, null);
        assertFalse(root.open);
        assertFalse(m.callback.onSubMenuSelected(m));
    }

    @Test
    public void cascade() {
        MenuItemData i = add(0, "i");
        MenuItemImpl sub = new MenuItemImpl(m, i);
        CascadingMenuPopup c = new CascadingMenuPopup(v);
        c.show(m);
        TaggedWrapper w = new TaggedWrapper(c, (byte) 0);
        w.onItemChosen(m, i);
        // The submenu chosen just before does not open after this call: 300 ms later there is
        // still only one entry.
        w.onMenuItemSelected(m, null);
        idle(300);
        assertEquals(1, c.entries.size());
        w.onItemChosen(m, i);
        // The submenu opens after exactly 200 ms: one entry at 199 ms, the second at 200.
        idle(199);
        assertEquals(1, c.entries.size());
        idle(1);
        assertSame(sub, c.entries.get(1).menu);
        ListPopup p = c.entries.get(1).popup, p0 = c.entries.get(0).popup;
        p.dismiss();
        // While the parent popup is locked, layout does not reshow the dismissed child; unlocking
        // lets the next pass reshow it.
        p0.locked = true;
        layout();
        assertFalse(p.isShowing());
        p0.locked = false;
        layout();
        assertTrue(p.isShowing());
        v.setVisibility(View.INVISIBLE);
        layout();
        assertTrue(c.entries.isEmpty());
    }

    @Test
    public void menuPopup() {
        MenuPopup mp = new MenuPopup(m, v);
        m.onItemsChanged(true);
        assertFalse(mp.isShowing());
        mp.show();
        int y = y(mp.popup);
        v.setTranslationY(10);
        layout();
        assertEquals(y + 10, y(mp.popup));
        v.setTranslationY(20);
        m.onItemsChanged(true);
        // A change to the items re-anchors the popup too, not only a layout pass.
        assertEquals(y + 20, y(mp.popup));
        mp.popup.locked = true;
        v.setTranslationY(30);
        layout();
        assertEquals(y + 20, y(mp.popup));
        mp.popup.locked = false;
        v.setVisibility(View.INVISIBLE);
        layout();
        assertFalse(mp.isShowing());
        mp.show();
        // m.adapters.get(0) is the adapter the popup registered; invalidating its data dismisses
        // the popup.
        m.adapters.get(0).notifyDataSetInvalidated();
        assertFalse(mp.isShowing());
    }

    @Test
    public void spinner() {
        a.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
        DropdownSpinner s = new DropdownSpinner(a);
        f.addView(s);
        ListPopupWindowBase h = s.helper;
        s.performClick();
        s.setTextDirection(View.TEXT_DIRECTION_RTL);
        TaggedLayoutListener t = new TaggedLayoutListener(s, (byte) 0);
        f.getViewTreeObserver().addOnGlobalLayoutListener(t);
        s.layout(0, 0, 200, 50);
        layout();
        // The first pass sizes the popup to the spinner's 200 px width but does not yet pass the
        // RTL direction on to its list.
        assertEquals(200, h.window.getWidth());
        assertNotEquals(View.TEXT_DIRECTION_RTL, h.list.getTextDirection());
        h.dismiss();
        layout();
        assertFalse(h.isShowing());
        f.getViewTreeObserver().addOnGlobalLayoutListener(t);
        layout();
        // With the listener added again after the dismiss, a layout pass copies the spinner's RTL
        // direction to the list.
        assertEquals(View.TEXT_DIRECTION_RTL, h.list.getTextDirection());
        f.removeView(s);
        layout();
        assertFalse(h.isShowing());
    }

    @Test
    public void fades() {
        ActionModeView mv = new ActionModeView(a);
        mv.setAlpha(0);
        mv.setVisibility(View.INVISIBLE);
        PopupState s = new PopupState(mv, null, v);
        s.animator = mv.animate();
        TaggedAnimationListener t = new TaggedAnimationListener(new AnimationHolder(s), (byte) 0);
        // Kind 0 on the holder: start makes the faded-out view visible, end sets full alpha and
        // clears the animator.
        t.onAnimationStart();
        assertEquals(View.VISIBLE, mv.getVisibility());
        t.onAnimationEnd();
        assertEquals(1, mv.getAlpha(), 0);
        assertNull(s.animator);
        PopupWindow w = new PopupWindow(mv, 10, 10);
        w.showAtLocation(f, 0, 0, 0);
        mv.addView(new View(a));
        s = new PopupState(mv, w, v);
        s.animator = mv.animate();
        // Kind 2 on the helper: end hides the view, dismisses its window, removes its children and
        // clears the animator.
        new TaggedAnimationListener(new EditTextHelper(s, (byte) 0), (byte) 2).onAnimationEnd();
        assertEquals(View.GONE, mv.getVisibility());
        assertFalse(w.isShowing());
        assertEquals(0, mv.getChildCount());
        assertNull(s.animator);
        ActionBarOverlayLayout o = new ActionBarOverlayLayout(a);
        f.addView(o);
        o.animatingForFling = true;
        o.currentActionBarTopAnimator = o.animate().alpha(0).setListener(new StateAnimatorListener(o, (byte) 0));
        // A second of looper time lets the alpha animation end, which clears both the animator and
        // the fling flag.
        idle(1000);
        assertNull(o.currentActionBarTopAnimator);
        assertFalse(o.animatingForFling);
    }
}
