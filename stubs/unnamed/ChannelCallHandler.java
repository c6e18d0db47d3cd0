package unnamed;

/** Flutter's MethodCallHandler for handlers written against the ChannelCall/ChannelResult names. */
public interface ChannelCallHandler extends MethodCallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);

    @Override
    default void onMethodCall(MethodCall call, FlutterResult result) {
        onMethodCall((ChannelCall) call, (ChannelResult) result);
    }
}
