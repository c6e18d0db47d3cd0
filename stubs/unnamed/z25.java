package unnamed;

/** Stand-in for a bundled object encoder. */
public final class z25 extends TableEncoder {
    public static final z25 a = new z25();
}
