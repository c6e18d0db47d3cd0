package unnamed;

/** Stand-in for a bundled object encoder. */
public final class wy4 extends TableEncoder {
    public static final wy4 a = new wy4();
}
