package unnamed;

import java.io.Closeable;

/** Stand-in for Media3's RTSP interleaved data connection. */
public class StreamConnection implements Closeable {
    @Override
    public void close() {
    }
}
