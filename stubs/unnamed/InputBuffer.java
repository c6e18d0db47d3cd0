package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for Media3's DecoderInputBuffer: flags, sample time and data. */
public class InputBuffer implements DecoderInput {
    public int flags;
    public long timeUs;
    public ByteBuffer data;

    public void clear() {
        flags = 0;
        if (data != null) data.clear();
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void ensureCapacity(int length) {
        int needed = data == null ? length : data.position() + length;
        if (data != null && data.capacity() >= needed) return;
        // Always grows a heap buffer, ignoring Media3's replacement mode, which can throw
        // InsufficientCapacityException.
        ByteBuffer grown = ByteBuffer.allocate(needed);
        if (data != null) {
            data.flip();
            grown.put(data);
        }
        data = grown;
    }
}
