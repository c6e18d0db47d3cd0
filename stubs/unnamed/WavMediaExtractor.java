package unnamed;

/** Stand-in for Media3's WavExtractor. */
public class WavMediaExtractor implements MediaExtractor {
}
