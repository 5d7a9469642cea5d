/*
 * Abstract base joining component callbacks, context-menu creation and several host interfaces,
 * declaring no members.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class FragmentBase implements ComponentCallbacks, View.OnCreateContextMenuListener, SavedStateHost, LifecycleHost, ActivityResultHost, OnBackPressedHost {
}
