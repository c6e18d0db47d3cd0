package unnamed;

/** Stand-in for a bundled object encoder. */
public final class bw4 extends TableEncoder {
    public static final bw4 a = new bw4();
}
