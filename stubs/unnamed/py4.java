package unnamed;

/** Stand-in for a bundled object encoder. */
public final class py4 extends TableEncoder {
    public static final py4 a = new py4();
}
