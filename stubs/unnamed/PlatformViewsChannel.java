package unnamed;

/** Stand-in for Flutter's PlatformViewsChannel: the method channel it holds (Y). */
public class PlatformViewsChannel {
    public Object Y;
}
