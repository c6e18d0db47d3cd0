package unnamed;

/** Stand-in for a bundled object encoder. */
public final class iy4 extends TableEncoder {
    public static final iy4 a = new iy4();
}
