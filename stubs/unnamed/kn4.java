package unnamed;

/** Stand-in for a bundled object encoder. */
public final class kn4 extends TableEncoder {
    public static final kn4 a = new kn4();
}
