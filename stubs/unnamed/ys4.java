package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ys4 extends TableEncoder {
    public static final ys4 a = new ys4();
}
