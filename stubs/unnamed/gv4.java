package unnamed;

/** Stand-in for a bundled object encoder. */
public final class gv4 extends TableEncoder {
    public static final gv4 a = new gv4();
}
