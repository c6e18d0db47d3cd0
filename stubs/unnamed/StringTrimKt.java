package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's trim on CharSequence. */
public final class StringTrimKt {
    private StringTrimKt() {}

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
