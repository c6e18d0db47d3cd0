package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for Flutter's per-role semantics population hook. */
public abstract class SemanticsDelegate {
    public abstract void populateSemantics(AccessibilityNodeInfo node, io.flutter.view.AccessibilityBridge.SemanticsNode semanticsNode);
}
