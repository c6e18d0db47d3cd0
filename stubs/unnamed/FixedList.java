package unnamed;

/** Stand-in for Guava's ImmutableList as the extractor factory holds it. */
public class FixedList extends RegularImmutableList {
    public static final FixedList EMPTY = new FixedList(new Object[0], 0);

    public FixedList(Object[] array, int size) {
        super(array, size);
    }
}
