package unnamed;

/** CollectionSizes under another name. */
public final class IterableSizes extends CollectionSizes {
}
