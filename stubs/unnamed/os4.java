package unnamed;

/** Stand-in for a bundled object encoder. */
public final class os4 extends TableEncoder {
    public static final os4 a = new os4();
}
