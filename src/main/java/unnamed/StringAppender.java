/*
 * Appends one value to a StringBuilder, and an optional transform can produce the text first.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class StringAppender {
    public static void appendValue(StringBuilder sb, Object obj, Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(obj));
        } else {
            // Without a transform, null and CharSequence values go straight to append, which
            // writes null as "null". A Character appends its char, and any other value appends its
            // toString.
            if (obj == null ? true : obj instanceof CharSequence) {
                sb.append((CharSequence) obj);
            } else {
                if (obj instanceof Character) {
                    sb.append(((Character) obj).charValue());
                } else {
                    sb.append((CharSequence) obj.toString());
                }
            }
        }
    }
}
