package unnamed;

/** Stand-in for Kotlin's Char.isWhitespace. */
public final class CharUtils {
    private CharUtils() {}

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
