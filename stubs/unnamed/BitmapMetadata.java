package unnamed;

/** Stand-in for Media3's FrameInfo of a queued bitmap. */
public class BitmapMetadata {
}
