package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's toIntOrNull / toLongOrNull. */
public final class IntParser {
    private IntParser() {}

    public static Integer parseOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseInt(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
