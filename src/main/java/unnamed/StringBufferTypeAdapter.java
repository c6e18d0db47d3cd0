package unnamed;

import java.io.IOException;

public class StringBufferTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(final JsonSource source) {
        // JSON null is read as a null reference, and any other value must be a string.
        if (source.peek() == JsonTokenKind.NULL) {
            source.nextNull();
            return null;
        }
        return new StringBuffer(source.nextString());
    }

    @Override
    public final void write(final JsonSink sink, final Object value) throws IOException {
        final StringBuffer buffer = (StringBuffer) value;
        String text;
        // A null buffer is written as JSON null.
        if (buffer == null) {
            text = null;
        } else {
            text = buffer.toString();
        }
        sink.value(text);
    }
}
