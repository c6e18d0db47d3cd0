package unnamed;

/** Stand-in for a bundled object encoder. */
public final class un4 extends TableEncoder {
    public static final un4 a = new un4();
}
