package unnamed;

/** Stand-in for a bundled object encoder. */
public final class hu4 extends TableEncoder {
    public static final hu4 a = new hu4();
}
