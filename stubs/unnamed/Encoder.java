package unnamed;

import java.io.IOException;

/** Stand-in for Firebase encoders' ObjectEncoder: writes a value into an encoder context. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;

    /** The record plugin's audio encoder calls; nothing is encoded here. */
    default void start() {
    }

    default void encode(byte[] chunk) {
    }
}
