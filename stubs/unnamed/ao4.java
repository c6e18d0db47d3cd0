package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ao4 extends TableEncoder {
    public static final ao4 a = new ao4();
}
