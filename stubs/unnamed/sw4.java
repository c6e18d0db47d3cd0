package unnamed;

/** Stand-in for a bundled object encoder. */
public final class sw4 extends TableEncoder {
    public static final sw4 a = new sw4();
}
