package unnamed;

/** Stand-in for a bundled object encoder. */
public final class fy4 extends TableEncoder {
    public static final fy4 a = new fy4();
}
