package unnamed;

/** Stand-in for a bundled object encoder. */
public final class tx4 extends TableEncoder {
    public static final tx4 a = new tx4();
}
