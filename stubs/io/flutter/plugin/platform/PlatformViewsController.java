package io.flutter.plugin.platform;

/** Stand-in for Flutter's platform views controller. */
public class PlatformViewsController {
    public void d(boolean flag) {}
    public unnamed.PlatformViewsChannel platformViewsChannel;
    public io.flutter.plugin.editing.TextInputPlugin textInputPlugin;
}
