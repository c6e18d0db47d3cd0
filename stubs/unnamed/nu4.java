package unnamed;

/** Stand-in for a bundled object encoder. */
public final class nu4 extends TableEncoder {
    public static final nu4 a = new nu4();
}
