package unnamed;

/** Stand-in for a bundled object encoder. */
public final class vu4 extends TableEncoder {
    public static final vu4 a = new vu4();
}
