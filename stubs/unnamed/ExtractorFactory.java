package unnamed;

/** Stand-in for Media3's Codec.EncoderFactory the transformer builder starts with. */
public class ExtractorFactory {
}
