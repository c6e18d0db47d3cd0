package unnamed;

import java.util.List;

/** Kotlin's removePrefix and split(vararg delimiters) under another name. */
public final class StringOps {
    public static String removePrefix(String text, String prefix) {
        return StringUtil.removePrefix(text, prefix);
    }

    public static List split(String text, String[] delimiters) {
        return StringUtils.split(text, delimiters);
    }
}
