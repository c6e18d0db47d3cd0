package unnamed;

/** Stand-in for a bundled object encoder. */
public final class nz4 extends TableEncoder {
    public static final nz4 a = new nz4();
}
