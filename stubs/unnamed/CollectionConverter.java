package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/** Stand-in for more Kotlin collection extensions (collectionSizeOrDefault, sorted, toSet...). */
public final class CollectionConverter {
    private CollectionConverter() {}

    public static int collectionSize(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static int sizeOrDefault(Iterable items) {
        return collectionSize(items);
    }

    public static Set unique(Iterable items) {
        return CollectionUtil.toSet(items);
    }

    public static List sorted(Iterable items) {
        return CollectionUtil.sorted(items);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return CollectionUtil.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static boolean containsElement(Iterable items, Object item) {
        return CollectionUtil.contains(items, item);
    }
}
