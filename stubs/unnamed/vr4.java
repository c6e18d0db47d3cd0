package unnamed;

/** Stand-in for a bundled object encoder. */
public final class vr4 extends TableEncoder {
    public static final vr4 a = new vr4();
}
