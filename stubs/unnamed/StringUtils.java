package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's isBlank / removeSuffix / split. */
public final class StringUtils {
    private StringUtils() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String removeSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
