package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ry4 extends TableEncoder {
    public static final ry4 a = new ry4();
}
