package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat: the wrapped platform node. */
public class NodeInfoWrapper {
    public AccessibilityNodeInfo info;
}
