package unnamed;

/** Stand-in for a bundled object encoder. */
public final class q45 extends TableEncoder {
    public static final q45 a = new q45();
}
