package unnamed;

/** Stand-in for a bundled object encoder. */
public final class im4 extends TableEncoder {
    public static final im4 a = new im4();
}
