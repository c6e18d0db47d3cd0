package unnamed;

/** Stand-in for a bundled object encoder. */
public final class dy4 extends TableEncoder {
    public static final dy4 a = new dy4();
}
