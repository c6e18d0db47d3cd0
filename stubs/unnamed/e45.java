package unnamed;

/** Stand-in for a bundled object encoder. */
public final class e45 extends TableEncoder {
    public static final e45 a = new e45();
}
