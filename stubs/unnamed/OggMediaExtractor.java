package unnamed;

/** Stand-in for Media3's OggExtractor. */
public class OggMediaExtractor implements MediaExtractor {
}
