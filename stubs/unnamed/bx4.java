package unnamed;

/** Stand-in for a bundled object encoder. */
public final class bx4 extends TableEncoder {
    public static final bx4 a = new bx4();
}
