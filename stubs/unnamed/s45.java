package unnamed;

/** Stand-in for a bundled object encoder. */
public final class s45 extends TableEncoder {
    public static final s45 a = new s45();
}
