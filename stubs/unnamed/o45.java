package unnamed;

/** Stand-in for a bundled object encoder. */
public final class o45 extends TableEncoder {
    public static final o45 a = new o45();
}
