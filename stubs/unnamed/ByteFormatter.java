package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's listOfNotNull, setOf and joinToString on byte arrays. */
public final class ByteFormatter {
    private ByteFormatter() {}

    public static ArrayList listOf(Object[] items) {
        ArrayList list = new ArrayList(items.length);
        for (Object item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static LinkedHashSet setOf(Object[] items) {
        return new LinkedHashSet(Arrays.asList(items));
    }

    /** Joins the bytes, each turned to text by {@code transform}, with {@code separator}. */
    public static String format(byte[] bytes, CharSequence separator, Function1 transform, int defaults) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append((CharSequence) transform.invoke(bytes[i]));
        }
        return text.toString();
    }
}
