package unnamed;

/** Stand-in for Media3's AvifExtractor. */
public class AvifMediaExtractor implements MediaExtractor {
}
