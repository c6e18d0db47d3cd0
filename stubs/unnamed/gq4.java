package unnamed;

/** Stand-in for a bundled object encoder. */
public final class gq4 extends TableEncoder {
    public static final gq4 a = new gq4();
}
