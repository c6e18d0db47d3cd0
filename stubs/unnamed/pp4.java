package unnamed;

/** Stand-in for a bundled object encoder. */
public final class pp4 extends TableEncoder {
    public static final pp4 a = new pp4();
}
