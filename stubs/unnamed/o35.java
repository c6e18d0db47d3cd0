package unnamed;

/** Stand-in for a bundled object encoder. */
public final class o35 extends TableEncoder {
    public static final o35 a = new o35();
}
