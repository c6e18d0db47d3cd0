package unnamed;

/** Stand-in for a bundled object encoder. */
public final class iv4 extends TableEncoder {
    public static final iv4 a = new iv4();
}
