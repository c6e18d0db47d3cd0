package unnamed;

/** Stand-in for Flutter's PlatformViewsChannel: the method channel it holds. */
public class PlatformViewsChannel {
    public Object channel;
}
