package unnamed;

/** Stand-in for a bundled object encoder. */
public final class a55 extends TableEncoder {
    public static final a55 a = new a55();
}
