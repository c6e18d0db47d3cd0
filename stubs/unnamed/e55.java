package unnamed;

/** Stand-in for a bundled object encoder. */
public final class e55 extends TableEncoder {
    public static final e55 a = new e55();
}
