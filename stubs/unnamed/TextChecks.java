package unnamed;

/** Kotlin's isBlank under another name. */
public final class TextChecks {
    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }
}
