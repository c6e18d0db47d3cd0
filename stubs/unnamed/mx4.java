package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mx4 extends TableEncoder {
    public static final mx4 a = new mx4();
}
