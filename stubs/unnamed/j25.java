package unnamed;

/** Stand-in for a bundled object encoder. */
public final class j25 extends TableEncoder {
    public static final j25 a = new j25();
}
