package unnamed;

/** Stand-in for a bundled object encoder. */
public final class do4 extends TableEncoder {
    public static final do4 a = new do4();
}
