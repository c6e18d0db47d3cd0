package unnamed;

/** Stand-in for a bundled object encoder. */
public final class h05 extends TableEncoder {
    public static final h05 a = new h05();
}
