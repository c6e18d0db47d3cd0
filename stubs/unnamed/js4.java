package unnamed;

/** Stand-in for a bundled object encoder. */
public final class js4 extends TableEncoder {
    public static final js4 a = new js4();
}
