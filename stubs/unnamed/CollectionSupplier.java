package unnamed;

/** Stand-in for Guava's Supplier of a multimap's value collections. */
public interface CollectionSupplier {
    Object get();
}
