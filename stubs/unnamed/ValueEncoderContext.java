package unnamed;

import java.io.IOException;

/** Stand-in for Firebase encoders' ValueEncoderContext: takes one plain value. */
public interface ValueEncoderContext {
    void add(String value) throws IOException;

    void add(boolean value) throws IOException;
}
