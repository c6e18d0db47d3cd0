package unnamed;

/** Stand-in for Kotlin's String.take(n). */
public final class TextTruncator {
    private TextTruncator() {}

    public static String truncate(int length, String text) {
        return kotlin.text.StringsKt.take(text, length);
    }
}
