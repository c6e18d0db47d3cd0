package unnamed;

import java.io.IOException;

/** Stand-in for Media3's ExtractorInput with its peek and read steps. */
public interface MediaInput extends ByteInput {
    int read(byte[] target, int offset, int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void peekBytes(int offset, byte[] target, int length) throws IOException;

    boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;

    void skipPeekBytes(int length) throws IOException;

    void resetPeekPosition();

    long getPosition();

    long getLength();
}
