package unnamed;

/** Stand-in for a bundled object encoder. */
public final class yx4 extends TableEncoder {
    public static final yx4 a = new yx4();
}
