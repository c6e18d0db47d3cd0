package unnamed;

/** Stand-in for a bundled object encoder. */
public final class z15 extends TableEncoder {
    public static final z15 a = new z15();
}
