package unnamed;

/** Stand-in for Media3's RTSP auth user info (held as a field only). */
public class RtspUriInfo {
}
