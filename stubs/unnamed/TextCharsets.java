package unnamed;

import java.nio.charset.Charset;

/** Stand-in for Kotlin's Charsets.UTF_8. */
public final class TextCharsets {
    public static final Charset defaultCharset = TextEncoding.CHARSET;

    private TextCharsets() {}
}
