package unnamed;

/** Stand-in for Media3's FlvExtractor. */
public class FlvMediaExtractor implements MediaExtractor {
}
