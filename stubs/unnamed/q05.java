package unnamed;

/** Stand-in for a bundled object encoder. */
public final class q05 extends TableEncoder {
    public static final q05 a = new q05();
}
