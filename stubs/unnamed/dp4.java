package unnamed;

/** Stand-in for a bundled object encoder. */
public final class dp4 extends TableEncoder {
    public static final dp4 a = new dp4();
}
