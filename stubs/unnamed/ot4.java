package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ot4 extends TableEncoder {
    public static final ot4 a = new ot4();
}
