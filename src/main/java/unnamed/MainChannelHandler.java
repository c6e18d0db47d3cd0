package unnamed;

/** The hey-computer channel's handler under the name PlatformMethodHandler calls. */
public abstract class MainChannelHandler extends HeyComputerPlugin {
}
