package unnamed;

import java.io.IOException;

/** gson's TypeAdapter under a second name, reading a JsonReader and writing a JsonWriter. */
public abstract class JsonTypeAdapter extends ValueAdapter {
    public abstract Object read(JsonReader in);

    public abstract void write(JsonWriter out, Object value) throws IOException;
}
