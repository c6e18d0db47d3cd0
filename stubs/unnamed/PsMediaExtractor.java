package unnamed;

/** Stand-in for Media3's PsExtractor. */
public class PsMediaExtractor implements MediaExtractor {
}
