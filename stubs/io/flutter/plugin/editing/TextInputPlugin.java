package io.flutter.plugin.editing;

/** Stand-in for Flutter's TextInputPlugin: releasing a platform view's text input. */
public class TextInputPlugin {
    public void clearPlatformViewClient(int platformViewId) {
    }
}
