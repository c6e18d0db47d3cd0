package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ut4 extends TableEncoder {
    public static final ut4 a = new ut4();
}
