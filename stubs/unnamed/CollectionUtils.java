package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for Kotlin's take / distinct / filterNotNull and Guava's getOnlyElement. */
public final class CollectionUtils {
    private CollectionUtils() {}

    /**
     * A negative count gives an empty list here; Kotlin's take throws IllegalArgumentException.
     */
    public static List take(int count, Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            if (list.size() >= count) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    public static List distinct(Iterable items) {
        return CollectionUtil.distinct(items);
    }

    public static List filterNotNull(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static <T> T getOnlyElement(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        T first = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("expected one element");
        }
        return first;
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return CollectionUtil.joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
