package unnamed;

/** Stand-in for a bundled object encoder. */
public final class yy4 extends TableEncoder {
    public static final yy4 a = new yy4();
}
