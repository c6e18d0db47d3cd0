package unnamed;

/** Stand-in for a bundled object encoder. */
public final class b25 extends TableEncoder {
    public static final b25 a = new b25();
}
