package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One buffer is reused, so calls must not overlap. Each result is a fresh copy.
 */
public final class MessageSerializer {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream dataOut = new DataOutputStream(buffer);

    public final byte[] serialize(final MessageHeader messageHeader) {
        final DataOutputStream dataOutputStream = dataOut;
        buffer.reset();
        try {
            // writeBytes keeps only the low byte of each char, and the zero terminators mean key
            // and value must not contain NUL. With key "a", value "b" and an empty payload the
            // result is 1+1+1+1+8+8 = 20 bytes.
            dataOutputStream.writeBytes(messageHeader.key);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeBytes(messageHeader.value);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(messageHeader.timestamp);
            dataOutputStream.writeLong(messageHeader.sequence);
            dataOutputStream.write(messageHeader.payload);
            dataOutputStream.flush();
            return buffer.toByteArray();
        } catch (final IOException e) {
            Logger.logError(e);
            return null;
        }
    }
}
