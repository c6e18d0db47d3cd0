package unnamed;

/** Stand-in for a bundled object encoder. */
public final class t25 extends TableEncoder {
    public static final t25 a = new t25();
}
