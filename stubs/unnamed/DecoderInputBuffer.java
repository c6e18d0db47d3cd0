package unnamed;

/** Stand-in for Media3's DecoderInputBuffer under another name: the same as InputBuffer. */
public class DecoderInputBuffer extends InputBuffer {
}
