package unnamed;

/** Stand-in for a bundled object encoder. */
public final class pz4 extends TableEncoder {
    public static final pz4 a = new pz4();
}
