package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessenger.BinaryReply. */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
