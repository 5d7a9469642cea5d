/*
 * One wrapper type stands in for many small adapters, chosen by kind and by the object in target.
 * Its roles are menu callbacks for action menus and cascading popups, a view-model factory over
 * initializers, a builder and reader of platform ContentInfo, an initializer that runs work on a
 * one-thread pool, and a receiver of profile-install results. Each method casts target to the type
 * it needs, so it must only be called on a wrapper built for it; any other pairing fails with
 * ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.rarepebble.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaggedWrapper implements MenuPresenterCallback, ContentBuilderCompat, MenuActionListener, ContentInfoSource, ContentInfoSetter, ContentInfoReader, ViewModelFactory, ValueCallback {
    /**
     * Set by the constructor; only toString and the no-target constructor branch on it.
     */
    public final byte kind;
    /**
     * Typed per kind by the constructor that set it; null for kind 23 built without a target.
     */
    public Object target;

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // For a submenu, the owning menu's presenter is marked closed before the change is
        // forwarded to the state's callback, if one is set.
        if (menuBuilder instanceof MenuItemImpl) {
            ((MenuItemImpl) menuBuilder).owner.getPresenter().setOpen(false);
        }
        MenuPresenterCallback menuPresenterCallback =
                ((ActionMenuState) this.target).callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onMenuModeChange(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public ResettableBase create(Class modelClass, CreationExtras extras) {
        ResettableBase result = null;
        // Every initializer is checked with no early exit; each match creates a new
        // OrderedMapCache, so two matches create two and return the last. With no match the error
        // is logged and null is returned.
        for (Initializer initializer : (Initializer[]) this.target) {
            if (initializer.type.equals(modelClass)) {
                result = new OrderedMapCache();
            }
        }
        if (result != null) {
            return result;
        }
        Logger.error("No initializer set for given class " + modelClass.getName());
        return null;
    }

    @Override
    public ContentInfoCompat build() {
        // The built ContentInfo is wrapped as kind 8 and then in ContentInfoCompat.
        TaggedWrapper tw = new TaggedWrapper(((ContentInfo.Builder)
                this.target).build());
        return new ContentInfoCompat(tw);
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void initialize(Assert callback) {
        ThreadNameFactory threadFactory = new ThreadNameFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> linkedBlockingDeque =
                new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // No core threads, at most one worker kept 15 seconds when idle, and an unbounded queue,
        // so tasks run one at a time and the thread ends once idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0, 1, 15, timeUnit, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this wrapper, the callback and the executor it runs on.
        InitTask initTask = new InitTask(this, callback, threadPoolExecutor);
        threadPoolExecutor.execute(initTask);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public void onValue(int status, final Object result) {
        String msg;

        switch (status) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                msg = "";
                break;
        }

        // Only codes 6 to 8 are logged, and for them result must be a Throwable or null.
        if (status == 6 || status == 7 || status == 8) {
            Log.e("ProfileInstaller", msg, (Throwable) result);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(status);
    }

    @Override
    public void onMenuOpened(MenuBuilder menuBuilder) {
        // Forwards menu opening to the action menu view's builder callback when one is set.
        MenuDispatcher menuDispatcher = ((ActionMenuView)
                this.target).menuBuilderCallback;
        if (menuDispatcher != null) {
            menuDispatcher.dispatch(menuBuilder);
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        // Like setFlags and setExtras, forwards to ContentInfoApi with target as a
        // ContentInfo.Builder, so only builder-backed wrappers accept it.
        ContentInfoApi.setLinkUri(
                (ContentInfo.Builder)
                        this.target,
                uri);
    }

    @Override
    public boolean onMenuItemClicked(MenuBuilder menuBuilder,
                                     MenuItem menuItem) {
        // A set listener is taken to be a MenuDispatcher and its host menu is closed; the click is
        // always reported as not handled.
        MenuItemClickListener listener = ((ActionMenuView) this.target).onMenuItemClickListener;
        if (listener != null) {
            MenuDispatcher dispatcher = (MenuDispatcher)
                    listener;
            dispatcher.host.menu.close();
        }
        return false;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingMenuPopup) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilder subMenu) {
        ActionMenuState state = (ActionMenuState) this.target;
        // The root menu is never forwarded; any other menu must be a MenuItemImpl, and without a
        // callback the result is false.
        if (subMenu == state.menu) {
            return false;
        }

        MenuItemData activatedItem = ((MenuItemImpl) subMenu).submenuItem;
        MenuPresenterCallback cb = state.callback;

        return cb != null ? cb.onSubMenuSelected(subMenu) : false;
    }

    @Override
    public void onItemChosen(MenuBuilder menu, MenuItemData item) {
        CascadingMenuPopup dialogPopup = (CascadingMenuPopup) this.target;
        // A null token drops every pending callback, cancelling submenu shows posted for any menu.
        dialogPopup.handler.removeCallbacksAndMessages(null);
        ArrayList<CascadingEntry> entries = dialogPopup.entries;
        int count = entries.size();
        int idx = 0;
        while (true) {
            if (idx >= count) {
                idx = -1;
                break;
            } else {
                if (menu == entries.get(idx).menu) {
                    break;
                } else {
                    idx++;
                }
            }
        }
        if (idx == -1) {
            return;
        }
        CascadingEntry entry;
        // The entry after the chosen menu's entry is passed on, or null after the last: with
        // entries A, B, C, choosing in B passes C and choosing in C passes null. A menu not in the
        // list posts nothing.
        idx++;
        if (idx < entries.size()) {
            entry = entries.get(idx);
        } else {
            entry = null;
        }
        ShowSubMenuRunnable showSubMenuRunnable =
                new ShowSubMenuRunnable(this, entry, item, menu);
        // Posted 200 ms ahead with the menu as token, so onMenuItemSelected for that menu or a
        // later choice can cancel it first.
        dialogPopup.handler.postAtTime(showSubMenuRunnable, menu,
                SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
    }

    public void resetState() {
        ImageHost imgHost = ((ImageHostHolder) this.target).host;
        // Nothing happens without a drawable; otherwise the loading and paused flags are cleared,
        // the listener is null-checked, and the first non-null image in the snapshot triggers
        // Logger.flush and ends the scan.
        if (imgHost.drawable != null) {
            imgHost.loading = false;
            imgHost.paused = false;
            imgHost.listener.getClass();
            for (Object im : imgHost.images.snapshot()) {
                if (im != null) {
                    Logger.flush();
                    return;
                }
            }
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                // Only a kind 8 wrapper prints its ContentInfo; all other kinds use Object's
                // default.
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    public TaggedWrapper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                return;
            default:
                // access-ordered map
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
        }
    }

    public TaggedWrapper(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedWrapper(FrameLayout frameLayout, ColorPickerView colorPickerView) {
        // Kind 9 holds the picker, which the colour dialog's click handler reads through target;
        // the frame layout is not kept.
        this.kind = (byte) 9;
        this.target = colorPickerView;
    }

    public TaggedWrapper(TextView textView) {
        this.kind = (byte) 12;
        this.target = new TextViewHelper(textView);
    }

    public TaggedWrapper(EditText editText) {
        this.kind = (byte) 11;
        this.target = new EditTextHelper(editText, (byte) 10);
    }

    public TaggedWrapper(Context context) {
        this.kind = (byte) 10;
        // Holds the application context rather than the context passed in.
        this.target = context.getApplicationContext();
    }

    public TaggedWrapper(ContentInfo info) {
        this.kind = (byte) 8;
        // Fails with NullPointerException for a null info.
        info.getClass();
        this.target = info;
    }

    public TaggedWrapper(ClipData clip, int source) {
        this.kind = (byte) 7;
        // Kind 7 holds a ContentInfo.Builder built from the clip and source, which the setters and
        // build act on.
        this.target = ContentInfoApi.buildFromClip(clip, source);
    }

    public TaggedWrapper(SideSheetBehavior tag) {
        this.kind = (byte) 22;
        this.target = tag;
        // A SideSheetCallback is constructed with this wrapper, but no reference to it is stored
        // here.
        new SideSheetCallback(this, (byte) 8);
    }

    public TaggedWrapper(BottomSheetBehavior tag) {
        this.kind = (byte) 5;
        this.target = tag;
        new BottomSheetCallback(this, (byte) 1);
    }
}
