package unnamed;

/** Stand-in for a bundled object encoder. */
public final class du4 extends TableEncoder {
    public static final du4 a = new du4();
}
