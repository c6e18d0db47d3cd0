package unnamed;

/** Stand-in for a bundled object encoder. */
public final class m55 extends TableEncoder {
    public static final m55 a = new m55();
}
