package unnamed;

/** Stand-in for a bundled object encoder. */
public final class et4 extends TableEncoder {
    public static final et4 a = new et4();
}
