package unnamed;

/** Stand-in for a bundled object encoder. */
public final class vw4 extends TableEncoder {
    public static final vw4 a = new vw4();
}
