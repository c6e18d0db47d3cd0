package unnamed;

/** Stand-in for an image loader's decoder handle. */
public class DecoderHandle {
}
