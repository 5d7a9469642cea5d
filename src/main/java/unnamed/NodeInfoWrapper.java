/*
 * Holds one platform accessibility node info in a final field, passed in at construction, with no
 * further behaviour.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps the platform node info of an accessibility node.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
