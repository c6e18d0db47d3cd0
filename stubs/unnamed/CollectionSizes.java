package unnamed;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault(10). */
public class CollectionSizes {
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
