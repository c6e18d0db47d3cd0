package unnamed;

/** Stand-in for a bundled object encoder. */
public final class t35 extends TableEncoder {
    public static final t35 a = new t35();
}
