package unnamed;

/** Stand-in for a bundled object encoder. */
public final class jp4 extends TableEncoder {
    public static final jp4 a = new jp4();
}
