package unnamed;

/** Stand-in for a bundled object encoder. */
public final class dz4 extends TableEncoder {
    public static final dz4 a = new dz4();
}
