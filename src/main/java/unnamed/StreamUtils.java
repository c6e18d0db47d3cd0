/*
 * Copies one stream into another in 8192-byte chunks until end of stream and reports the byte
 * count. readAllBytes builds on this to collect a whole stream into one array. Neither method
 * closes either stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {

    public static final long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0L;
        int bytesRead = input.read(buffer);
        // A read of 0 is written and counted as nothing and the loop goes on; only -1 ends it.
        while (bytesRead >= 0) {
            output.write(buffer, 0, bytesRead);
            total += bytesRead;
            bytesRead = input.read(buffer);
        }
        return total;
    }

    public static final byte[] readAllBytes(InputStream input) throws IOException {
        // The starting capacity is only a size hint: 100 available bytes still start at 8192, and
        // the buffer grows past it as needed.
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
        copyStream(input, output);
        return output.toByteArray();
    }
}
