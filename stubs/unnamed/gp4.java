package unnamed;

/** Stand-in for a bundled object encoder. */
public final class gp4 extends TableEncoder {
    public static final gp4 a = new gp4();
}
