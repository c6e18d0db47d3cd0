package unnamed;

/** Stand-in for a bundled object encoder. */
public final class y45 extends TableEncoder {
    public static final y45 a = new y45();
}
