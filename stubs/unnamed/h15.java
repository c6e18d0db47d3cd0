package unnamed;

/** Stand-in for a bundled object encoder. */
public final class h15 extends TableEncoder {
    public static final h15 a = new h15();
}
