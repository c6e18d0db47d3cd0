package unnamed;

/** Stand-in for a bundled object encoder. */
public final class rx4 extends TableEncoder {
    public static final rx4 a = new rx4();
}
