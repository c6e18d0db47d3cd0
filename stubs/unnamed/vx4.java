package unnamed;

/** Stand-in for a bundled object encoder. */
public final class vx4 extends TableEncoder {
    public static final vx4 a = new vx4();
}
