package unnamed;

/** Stand-in for a bundled object encoder. */
public final class y05 extends TableEncoder {
    public static final y05 a = new y05();
}
