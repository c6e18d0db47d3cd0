package unnamed;

/** Stand-in for Guava's ImmutableList.of(): the empty list. */
public final class SequenceViews {
    public static final SequenceView EMPTY = new SequenceView(new Object[0], 0);
}
