package unnamed;

/** Stand-in for the input buffer type of Media3's Decoder interface. */
public interface DecoderInput {
}
