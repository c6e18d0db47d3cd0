package unnamed;

/** Stand-in for Guava's ImmutableList under another name. */
public class SequenceView extends RegularImmutableList {
    public SequenceView(Object[] array, int size) {
        super(array, size);
    }
}
