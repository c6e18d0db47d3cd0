package unnamed;

import java.io.IOException;

/** Stand-in for gson's TypeAdapter; the reader and writer come under several names. */
public abstract class ValueAdapter {
    public Object read(JsonInput in) throws IOException {
        return null;
    }

    public Object read(JsonSource in) {
        return null;
    }

    public void write(JsonOutput out, Object value) throws IOException {
    }

    public void write(JsonSink out, Object value) throws IOException {
    }
}
