package unnamed;

/** Stand-in for a bundled object encoder. */
public final class u45 extends TableEncoder {
    public static final u45 a = new u45();
}
