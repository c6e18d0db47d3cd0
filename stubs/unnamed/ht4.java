package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ht4 extends TableEncoder {
    public static final ht4 a = new ht4();
}
