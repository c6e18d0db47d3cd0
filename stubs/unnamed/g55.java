package unnamed;

/** Stand-in for a bundled object encoder. */
public final class g55 extends TableEncoder {
    public static final g55 a = new g55();
}
