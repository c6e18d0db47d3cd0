package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ls4 extends TableEncoder {
    public static final ls4 a = new ls4();
}
