package unnamed;

/**
 * Handler of the watch channel. Nothing in the app tells what the channel serves beyond its name
 * and number, so every call is answered as an unhandled method.
 */
public final class WatchChannelHandler implements MethodCallHandler {
    public final int kind;

    public WatchChannelHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, FlutterResult result) {
        result.notImplemented();
    }
}
