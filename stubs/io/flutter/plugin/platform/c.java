package io.flutter.plugin.platform;

/** Stand-in for Flutter's platform views controller. */
public class c {
    public void d(boolean flag) {}
    public unnamed.PlatformViewsChannel n0;
    public io.flutter.plugin.editing.b m0;
}
