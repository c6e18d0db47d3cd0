package unnamed;

/** Stand-in for a bundled object encoder. */
public final class bz4 extends TableEncoder {
    public static final bz4 a = new bz4();
}
