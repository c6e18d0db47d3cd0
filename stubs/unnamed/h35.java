package unnamed;

/** Stand-in for a bundled object encoder. */
public final class h35 extends TableEncoder {
    public static final h35 a = new h35();
}
