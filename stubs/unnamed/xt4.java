package unnamed;

/** Stand-in for a bundled object encoder. */
public final class xt4 extends TableEncoder {
    public static final xt4 a = new xt4();
}
