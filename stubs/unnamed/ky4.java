package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ky4 extends TableEncoder {
    public static final ky4 a = new ky4();
}
