package unnamed;

/** Stand-in for a bundled object encoder. */
public final class nr4 extends TableEncoder {
    public static final nr4 a = new nr4();
}
