package unnamed;

/** Stand-in for a bundled object encoder. */
public final class vo4 extends TableEncoder {
    public static final vo4 a = new vo4();
}
