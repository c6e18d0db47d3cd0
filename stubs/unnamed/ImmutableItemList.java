package unnamed;

/** Guava's ImmutableList as the track selector returns it; the same list as RegularImmutableList. */
public final class ImmutableItemList extends RegularImmutableList {
    public ImmutableItemList(Object[] array, int size) {
        super(array, size);
    }
}
