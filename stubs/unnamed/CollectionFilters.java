package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's filterInPlace: removes the items whose predicate answer equals {@code remove}. */
public final class CollectionFilters {
    public static boolean filterInPlace(Iterable items, Function1 predicate, boolean remove) {
        boolean removed = false;
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            if (Boolean.valueOf(remove).equals(predicate.invoke(it.next()))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
