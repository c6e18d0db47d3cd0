package unnamed;

/** Stand-in for a bundled object encoder. */
public final class e35 extends TableEncoder {
    public static final e35 a = new e35();
}
