package unnamed;

/** Stand-in for Media3's DefaultExtractorInput: its peek buffer position. */
public abstract class BufferedMediaInput implements MediaInput {
    public int peekBufferPosition;
}
