package unnamed;

/** Stand-in for a bundled object encoder. */
public final class gx4 extends TableEncoder {
    public static final gx4 a = new gx4();
}
