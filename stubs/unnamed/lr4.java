package unnamed;

/** Stand-in for a bundled object encoder. */
public final class lr4 extends TableEncoder {
    public static final lr4 a = new lr4();
}
