package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Kotlin's InputStream.readBytes. */
public final class StreamUtil {
    private StreamUtil() {}

    public static byte[] readBytes(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
