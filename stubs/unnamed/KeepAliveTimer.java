package unnamed;

/** Stand-in for Media3's RTSP keep-alive monitor (held as a field only). */
public class KeepAliveTimer {
}
