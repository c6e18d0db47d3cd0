package unnamed;

/** Stand-in for a bundled object encoder. */
public final class au4 extends TableEncoder {
    public static final au4 a = new au4();
}
