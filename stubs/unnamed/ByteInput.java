package unnamed;

import java.io.IOException;

/** Stand-in for Media3's ExtractorInput as the Matroska varint reader reads it. */
public interface ByteInput {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
