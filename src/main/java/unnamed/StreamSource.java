/*
 * Reads a ReadRequest and returns a long; it also exposes a sink and seeks to a position.
 */
package unnamed;

import java.io.IOException;

public interface StreamSource {
    long read(ReadRequest request) throws IOException;

    StreamSink getSink();

    void seek(long position);
}
