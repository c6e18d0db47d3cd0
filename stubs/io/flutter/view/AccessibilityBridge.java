package io.flutter.view;

/** Stand-in for Flutter's AccessibilityBridge: only its SemanticsNode. */
public class AccessibilityBridge {
    /** Stand-in for Flutter's accessibility SemanticsNode: its value, min and max labels. */
    public static class SemanticsNode {
        public String value;
        public String minValue;
        public String maxValue;
    }
}
