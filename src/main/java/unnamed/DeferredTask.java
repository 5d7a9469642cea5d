/*
 * Runs one of two back-press actions, chosen by kind, which the constructor used sets. For an
 * ImageHost it either pops the top back-stack record through the pending lists or passes the press
 * to the host's dispatcher. For MainActivity it closes the layoutAdvanced panel and refreshes the
 * previews, or forwards the press to the activity's dispatcher.
 */
package unnamed;

import android.view.ViewGroup;

import com.github.cvzi.darkmodewallpaper.DarkWallpaperService;
import com.github.cvzi.darkmodewallpaper.R;
import com.github.cvzi.darkmodewallpaper.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class DeferredTask extends ToggleSpec {
    /**
     * Set to 0 with an ImageHost and to 1 with a MainActivity; execute casts target according to
     * this value.
     */
    public final byte kind;
    public final Object target;

    public DeferredTask(ImageHost target) {
        super(false);
        this.kind = 0;
        this.target = target;
    }

    public DeferredTask(MainActivity target) {
        super(true);
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void execute() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageHost host = (ImageHost) target;
                host.runPending(true);
                ToggleSpec policy = host.backCallback;
                // The back stack is unwound here only when the host's back callback is enabled;
                // otherwise the press goes straight to the host's dispatcher.
                if (policy.enabled) {
                    host.runPending(false);
                    host.prepareRun(true);
                    ArrayList records = host.pendingRecords;
                    ArrayList actions = host.pendingFlags;
                    ArrayList data = host.backStack;
                    int lastIndex = -1;
                    if (data != null && !data.isEmpty()) {
                        lastIndex = host.backStack.size() - 1;
                    }
                    if (lastIndex >= 0) {
                        // Because lastIndex is size - 1, exactly one record, the top one, is
                        // moved. With 3 records, index 2 goes into pendingRecords with a TRUE
                        // flag.
                        for (int i = host.backStack.size() - 1; i >= lastIndex; i--) {
                            records.add((BackRecord) host.backStack.remove(i));
                            actions.add(Boolean.TRUE);
                        }
                        host.executing = true;
                        try {
                            host.applyRecords(host.pendingRecords, host.pendingFlags);
                        } finally {
                            host.finishRun();
                        }
                    }
                    host.refreshCallback();
                    // Drops entries whose value is null from activeMap after the records are
                    // applied.
                    host.store.activeMap.values().removeAll(Collections.singleton(null));
                } else {
                    host.hostCallbacks.backDispatcher().dispatchBack();
                }
                return;
            default:
                MainActivity activity = (MainActivity) target;
                ViewGroup placeholder = (ViewGroup) activity.findViewById(R.id.layoutAdvanced);
                // When advancedIndex is non-negative and layoutAdvanced exists, back closes that
                // layout and both previews get fresh colour filters for colorMode.
                if (activity.advancedIndex >= 0 && placeholder != null) {
                    activity.closeAdvanced((ViewGroup) activity.findViewById(R.id.layoutAdvanced));
                    activity.getBinding().previewLight.setColorFilter(activity.getColorSettings().colorFilterFor(false, activity.colorMode));
                    activity.getBinding().previewDark.setColorFilter(activity.getColorSettings().colorFilterFor(true, activity.colorMode));
                    boolean enabled = DarkWallpaperService.running;
                    ServiceNotifier.refreshServices(false);
                } else {
                    ToggleSpec widgets = this;
                    if (widgets.enabled) {
                        // This callback is turned off around the dispatch so it does not take the
                        // same press again if it is registered with that dispatcher, then turned
                        // back on.
                        widgets.setEnabled(false);
                        ((BackDispatcherOwner) activity.backOwner.getValue()).backDispatcher().dispatchBack();
                        widgets.setEnabled(true);
                    }
                }
                return;
        }
    }
}
