package unnamed;

/** Stand-in for a bundled object encoder. */
public final class o55 extends TableEncoder {
    public static final o55 a = new o55();
}
