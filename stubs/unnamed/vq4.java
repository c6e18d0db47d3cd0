package unnamed;

/** Stand-in for a bundled object encoder. */
public final class vq4 extends TableEncoder {
    public static final vq4 a = new vq4();
}
