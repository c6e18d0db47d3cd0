package unnamed;

/** Stand-in for Flutter's MethodChannel: one named channel on a messenger. */
public class ChannelSink {
    public final EngineMessenger messenger;
    public final String name;

    public ChannelSink(EngineMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        setHandler(handler);
    }

    /**
     * Passes arguments unencoded; Flutter's MethodChannel encodes the call with its codec.
     */
    public void invokeMethod(String method, Object arguments, FlutterResult callback) {
        messenger.invoke(name, method, arguments, callback);
    }

    public void send(String method, Object arguments, FlutterResult callback) {
        invokeMethod(method, arguments, callback);
    }
}
