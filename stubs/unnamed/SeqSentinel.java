package unnamed;

/** Stand-in for Guava's shared empty list iterator. */
public final class SeqSentinel {
}
