package unnamed;

/** Stand-in for Guava's ImmutableList as track selection parameters hold it. */
public class ImmutableSeq extends RegularImmutableList {
    public static final SeqSentinel SENTINEL = new SeqSentinel();

    public ImmutableSeq(Object[] array, int size) {
        super(array, size);
    }
}
