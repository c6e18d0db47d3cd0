package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessageHandler. */
public interface BinaryMessageHandler {
    void processBuffer(ByteBuffer buffer, PlatformMessageReply reply);
}
