package unnamed;

/** Stand-in for a bundled object encoder. */
public final class wz4 extends TableEncoder {
    public static final wz4 a = new wz4();
}
