package unnamed;

/** Stand-in for a bundled object encoder. */
public final class on4 extends TableEncoder {
    public static final on4 a = new on4();
}
