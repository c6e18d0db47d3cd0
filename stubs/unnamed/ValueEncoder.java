package unnamed;

import java.io.IOException;

/** Stand-in for Firebase encoders' ValueEncoder: writes a value into a value context. */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
