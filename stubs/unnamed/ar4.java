package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ar4 extends TableEncoder {
    public static final ar4 a = new ar4();
}
