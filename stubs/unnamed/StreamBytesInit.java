package unnamed;

/** Stand-in for the object StreamBytes creates when it loads. */
public final class StreamBytesInit {
}
