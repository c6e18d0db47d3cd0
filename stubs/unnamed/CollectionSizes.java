package unnamed;

/** Kotlin's collectionSizeOrDefault(10). */
public class CollectionSizes {
    public static int sizeOrDefault(Iterable items) {
        return CollectionConverter.collectionSize(items);
    }
}
