package unnamed;

import java.io.Closeable;

/** Stand-in for Media3's RtspMessageChannel. */
public class MessageChannel implements Closeable {
    public MessageChannel(MessageChannelListener listener) {
    }

    /**
     * Does nothing, where Media3's RtspMessageChannel closes its socket and threads.
     */
    @Override
    public void close() {
    }

    public MessageChannel(Object messenger, String name, Codec codec, Object taskQueue) {
    }

    public void send(Object message, Object reply) {
    }
}
