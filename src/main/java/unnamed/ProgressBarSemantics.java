/*
 * Describes a semantics node to accessibility services as an Android ProgressBar. When the node
 * has a value, the node also gets float range info. The min and max labels are parsed as floats
 * and fall back to unbounded infinities. A value that is not a number gives an all-zero range, and
 * on API 36 and later that range is marked indeterminate.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public class ProgressBarSemantics extends SemanticsDelegate
{
    @Override
    public final void populateSemantics(AccessibilityNodeInfo node, io.flutter.view.AccessibilityBridge.SemanticsNode semanticsNode)
    {
        node.setClassName("android.widget.ProgressBar");

        String label = semanticsNode.value;
        // With no value, only the class name is set and no range info is added.
        if (label != null)
        {
            String minValueLabel = semanticsNode.minValue;
            // A missing or unparseable min, such as "abc", falls back to negative infinity.
            float minValue = Float.NEGATIVE_INFINITY;
            if (minValueLabel != null) {
                try {
                    minValue = Float.parseFloat(minValueLabel);
                } catch (NumberFormatException ignored) {
                }
            }

            String maxValueLabel = semanticsNode.maxValue;
            // The max falls back the same way, to positive infinity.
            float maxValue = Float.POSITIVE_INFINITY;
            if (maxValueLabel != null) {
                try {
                    maxValue = Float.parseFloat(maxValueLabel);
                } catch (NumberFormatException ignored) {
                }
            }

            try {
                // Only an unparseable value reaches the catch below, because min and max parse
                // failures were already absorbed.
                node.setRangeInfo(
                        AccessibilityNodeInfo.RangeInfo.obtain(
                                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT,
                                minValue,
                                maxValue,
                                Float.parseFloat(label)
                        )
                );
            } catch (NumberFormatException e) {
                if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
                    // Range type 3 is passed as a literal, with zero for min, max and current.
                    node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(3 /* RANGE_TYPE_INDETERMINATE */, 0.0f, 0.0f, 0.0f));
                } else {
                    node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, 0.0f, 0.0f, 0.0f));
                }
            }
        }
    }
}
