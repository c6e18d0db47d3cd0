package unnamed;

/** Stand-in for a bundled object encoder. */
public final class q15 extends TableEncoder {
    public static final q15 a = new q15();
}
