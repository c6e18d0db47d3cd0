package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for a holder of a shared output buffer. */
public final class SharedBufferHolder {
    public ByteBuffer buffer;
}
