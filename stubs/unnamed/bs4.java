package unnamed;

/** Stand-in for a bundled object encoder. */
public final class bs4 extends TableEncoder {
    public static final bs4 a = new bs4();
}
