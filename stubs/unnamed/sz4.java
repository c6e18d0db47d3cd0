package unnamed;

/** Stand-in for a bundled object encoder. */
public final class sz4 extends TableEncoder {
    public static final sz4 a = new sz4();
}
