package unnamed;

/** Stand-in for a bundled object encoder. */
public final class q55 extends TableEncoder {
    public static final q55 a = new q55();
}
