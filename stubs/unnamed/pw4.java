package unnamed;

/** Stand-in for a bundled object encoder. */
public final class pw4 extends TableEncoder {
    public static final pw4 a = new pw4();
}
