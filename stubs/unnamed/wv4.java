package unnamed;

/** Stand-in for a bundled object encoder. */
public final class wv4 extends TableEncoder {
    public static final wv4 a = new wv4();
}
