package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for androidx emoji2's MetadataListReader; no metadata is parsed here. */
public final class MetadataReader {
    public static Object read(ByteBuffer buffer) {
        return null;
    }
}
