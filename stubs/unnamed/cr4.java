package unnamed;

/** Stand-in for a bundled object encoder. */
public final class cr4 extends TableEncoder {
    public static final cr4 a = new cr4();
}
