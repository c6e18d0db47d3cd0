/*
 * Converts between a JSON array of integers and an AtomicIntegerArray. read collects every element
 * in a list first, because the count is only known at the closing bracket, and then copies the
 * list into a fixed-size array. write emits each element in index order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Type adapter for {@link AtomicIntegerArray}, serialized as a JSON array of
 * integers.
 */
public class AtomicIntegerArrayAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonInput jsonReader) throws JsonFormatException {
        // Boxed values are buffered here because an AtomicIntegerArray cannot grow.
        ArrayList values = new ArrayList();
        jsonReader.beginArray();

        while (jsonReader.hasNext()) {
            try {
                values.add(Integer.valueOf(jsonReader.nextInt()));
            } catch (NumberFormatException e) {
                // A malformed number is rethrown wrapped in JsonParseException.
                throw new JsonParseException(e);
            }
        }

        jsonReader.endArray();

        // Example: [4, -7] gives size 2 and an array holding 4 and -7, while [] gives a length-0
        // array.
        int size = values.size();
        AtomicIntegerArray array = new AtomicIntegerArray(size);

        for (int i = 0; i < size; i++) {
            array.set(i, (Integer) values.get(i));
        }

        return array;
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object value) throws IOException {
        AtomicIntegerArray atomicArray = (AtomicIntegerArray) value;
        jsonWriter.beginArray();
        int length = atomicArray.length();

        for (int i = 0; i < length; i++) {
            jsonWriter.value(atomicArray.get(i));
        }

        jsonWriter.endArray();
    }
}
