package unnamed;

/** Stand-in for a bundled object encoder. */
public final class zr4 extends TableEncoder {
    public static final zr4 a = new zr4();
}
