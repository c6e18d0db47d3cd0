/*
 * Forwards every read, skip and close to a wrapped stream. available() reports 1073741824 (1 <<
 * 30) until any read returns -1, and 0 after that.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/** Wraps a stream and reports a large available count until the wrapped stream has ended. */
public final class BoundedInputStream extends InputStream {

  public final InputStream stream;

  /**
   * Volatile, so a thread calling available() sees the drop to 0 made by the reading thread.
   */
  public volatile int available;

  public BoundedInputStream(InputStream stream) {
    super();
    this.stream = Objects.requireNonNull(stream);
    this.available = 1 << 30;
  }

  @Override
  public final int available() {
    return available;
  }

  @Override
  public final void close() throws IOException {
    stream.close();
  }

  @Override
  public final int read() throws IOException {
    int read = stream.read();
    if (read == -1) available = 0;
    return read;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    // A null buffer fails here, before the wrapped stream is touched.
    Objects.requireNonNull(buffer);
    int read = stream.read(buffer, offset, length);
    if (read == -1) available = 0;
    return read;
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    Objects.requireNonNull(buffer);
    int read = stream.read(buffer);
    if (read == -1) available = 0;
    return read;
  }

  @Override
  public final long skip(long length) throws IOException {
    // Skipping passes straight through and leaves the available count unchanged, even at the end
    // of the stream.
    return stream.skip(length);
  }
}
