package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mn4 extends TableEncoder {
    public static final mn4 a = new mn4();
}
