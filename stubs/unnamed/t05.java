package unnamed;

/** Stand-in for a bundled object encoder. */
public final class t05 extends TableEncoder {
    public static final t05 a = new t05();
}
