package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets.UTF_8 under the names the app reads. */
public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final Charset charset = CHARSET;
}
