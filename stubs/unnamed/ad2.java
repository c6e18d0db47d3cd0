package unnamed;

import java.nio.ByteBuffer;

/** Flutter's BinaryMessageHandler under its minified name. */
public interface ad2 {
    void processBuffer(ByteBuffer buffer, PlatformMessageReply reply);
}
