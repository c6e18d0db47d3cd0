package unnamed;

import java.nio.charset.StandardCharsets;

/** Stand-in for Okio's ByteString: the UTF-8 bytes of a string. */
public final class ByteStrings {
    public final byte[] data;

    public ByteStrings(byte[] data) {
        this.data = data;
    }

    public static ByteStrings fromString(String text) {
        return new ByteStrings(text.getBytes(StandardCharsets.UTF_8));
    }
}
