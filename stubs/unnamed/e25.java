package unnamed;

/** Stand-in for a bundled object encoder. */
public final class e25 extends TableEncoder {
    public static final e25 a = new e25();
}
