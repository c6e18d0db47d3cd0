/*
 * Reads and writes short values as JSON numbers, mapping JSON null to Java null in both
 * directions.
 */
package unnamed;

import java.io.IOException;

/**
 * Type adapter for primitive {@code short} and its boxed wrapper
 * {@code Short}. Serialized as a raw JSON number.
 * Deserialization rejects values outside -32768..65535.
 */
public class ShortTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonInput jsonReader) {
        if (jsonReader.peek() == TokenKind.NULL) {
            // The null token is consumed so the reader moves past it.
            jsonReader.nextNull();
            return null;
        }

        int value;
        try {
            value = jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }

        // Values up to 65535 pass and are then narrowed by the cast, so 40000 becomes -25536. A
        // value of 70000 is rejected here.
        if (value > 65535 || value < -32768) {
            throw new JsonParseException(ConfigUtils.builderWithInt(value, "Lossy conversion from ", " to short; at path ")
                    .append(jsonReader.getPath()).toString());
        }

        return Short.valueOf((short) value);
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // shortValue narrows any Number, so wider values wrap on write.
            jsonWriter.value(number.shortValue());
        }
    }
}
