package unnamed;

/** Stand-in for a bundled object encoder. */
public final class a45 extends TableEncoder {
    public static final a45 a = new a45();
}
