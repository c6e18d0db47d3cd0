package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's removePrefix and split(vararg delimiters) for one delimiter. */
public final class StringOps {
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static List split(String text, String[] delimiters) {
        List parts = new ArrayList();
        String delimiter = delimiters[0];
        int start = 0;
        for (int at; (at = text.indexOf(delimiter, start)) >= 0; start = at + delimiter.length()) {
            parts.add(text.substring(start, at));
        }
        parts.add(text.substring(start));
        return parts;
    }
}
