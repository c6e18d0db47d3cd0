package unnamed;

/** Stand-in for a bundled object encoder. */
public final class rm4 extends TableEncoder {
    public static final rm4 a = new rm4();
}
