package unnamed;

/** Stand-in for a bundled object encoder. */
public final class m45 extends TableEncoder {
    public static final m45 a = new m45();
}
