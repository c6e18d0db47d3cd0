package unnamed;

/** Stand-in for a bundled object encoder. */
public final class k45 extends TableEncoder {
    public static final k45 a = new k45();
}
