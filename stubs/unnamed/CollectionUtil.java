package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's collection extensions, handing on to kotlin-stdlib. */
public final class CollectionUtil {
    private CollectionUtil() {}

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        // Mask bit 1, Kotlin's flag for the default ", " separator, is unchecked, so the separator
        // argument is always used.
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List copyOf(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List toMutableList(Collection items) {
        return new ArrayList(items);
    }

    public static ArrayList copyToList(Collection items) {
        return new ArrayList(items);
    }

    /**
     * Always a mutable LinkedHashSet; Kotlin's toSet gives an immutable empty or single-element
     * set for zero or one item.
     */
    public static Set toSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static boolean contains(Iterable items, Object item) {
        return CollectionsKt.contains(items, item);
    }

    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    public static List prepend(Object item, Iterable items) {
        ArrayList list = new ArrayList();
        list.add(item);
        CollectionsKt.addAll(list, items);
        return list;
    }

    /** Kotlin's toCollection: adds the items to the destination. */
    public static boolean addAllTo(Iterable items, Collection destination) {
        return CollectionsKt.addAll(destination, items);
    }
}
