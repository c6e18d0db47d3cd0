package unnamed;

import java.io.IOException;

/** Stand-in for gson's JsonWriter: the writes the type adapters make. */
public abstract class JsonOutput {
    public abstract void nullValue() throws IOException;

    public abstract void value(long value) throws IOException;

    public abstract void value(String value) throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;
}
