package unnamed;

/** Stand-in for a bundled object encoder. */
public final class g25 extends TableEncoder {
    public static final g25 a = new g25();
}
