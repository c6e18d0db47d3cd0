package unnamed;

/** Stand-in for a bundled object encoder. */
public final class o25 extends TableEncoder {
    public static final o25 a = new o25();
}
