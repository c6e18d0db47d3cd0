package unnamed;

import java.util.Locale;

/** Stand-in for Media3's Ascii/Util.toUpperInvariant. */
public final class TextCase {
    private TextCase() {}

    public static String toUpperInvariant(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
