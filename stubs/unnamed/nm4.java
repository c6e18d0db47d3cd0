package unnamed;

/** Stand-in for a bundled object encoder. */
public final class nm4 extends TableEncoder {
    public static final nm4 a = new nm4();
}
