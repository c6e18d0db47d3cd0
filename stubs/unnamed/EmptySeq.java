package unnamed;

/** Stand-in for Guava's empty ImmutableList. */
public final class EmptySeq extends ImmutableSeq {
    public static final EmptySeq INSTANCE = new EmptySeq();

    public EmptySeq() {
        super(new Object[0], 0);
    }
}
