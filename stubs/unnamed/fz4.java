package unnamed;

/** Stand-in for a bundled object encoder. */
public final class fz4 extends TableEncoder {
    public static final fz4 a = new fz4();
}
