package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ny4 extends TableEncoder {
    public static final ny4 a = new ny4();
}
