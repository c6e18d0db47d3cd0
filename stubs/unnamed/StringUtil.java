package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string extensions (equals ignoring case, isBlank, removePrefix, trim). */
public final class StringUtil {
    private StringUtil() {}

    public static boolean textEquals(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
