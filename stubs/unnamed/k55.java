package unnamed;

/** Stand-in for a bundled object encoder. */
public final class k55 extends TableEncoder {
    public static final k55 a = new k55();
}
