package unnamed;

/** Stand-in for a bundled object encoder. */
public final class po4 extends TableEncoder {
    public static final po4 a = new po4();
}
