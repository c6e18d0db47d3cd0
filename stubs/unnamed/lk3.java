package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for a bundled message sink: takes a buffer and does nothing with it. */
public final class lk3 {
    public static final lk3 b = new lk3();

    public static void c(ByteBuffer buffer) {}
}
