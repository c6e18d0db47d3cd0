package unnamed;

/** Stand-in for a bundled object encoder. */
public final class vs4 extends TableEncoder {
    public static final vs4 a = new vs4();
}
