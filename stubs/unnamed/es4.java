package unnamed;

/** Stand-in for a bundled object encoder. */
public final class es4 extends TableEncoder {
    public static final es4 a = new es4();
}
