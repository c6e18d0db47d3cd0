package unnamed;

/** Stand-in for a bundled object encoder. */
public final class y35 extends TableEncoder {
    public static final y35 a = new y35();
}
