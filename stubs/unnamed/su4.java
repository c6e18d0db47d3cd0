package unnamed;

/** Stand-in for a bundled object encoder. */
public final class su4 extends TableEncoder {
    public static final su4 a = new su4();
}
