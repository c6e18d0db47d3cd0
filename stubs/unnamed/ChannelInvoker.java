package unnamed;

/** Flutter's MethodChannel under the name the platform-view parts use. */
public class ChannelInvoker extends ChannelSink {
    public ChannelInvoker(EngineMessenger messenger, String name) {
        super(messenger, name);
    }
}
