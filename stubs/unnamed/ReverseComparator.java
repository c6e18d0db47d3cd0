package unnamed;

/** Stand-in for Guava's ReverseOrdering: the given comparator with its arguments swapped. */
public final class ReverseComparator extends ComparatorBase {
    public final ComparatorBase forward;

    public ReverseComparator(ComparatorBase forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        return forward.compare(b, a);
    }
}
