package unnamed;

/** Stand-in for a bundled object encoder. */
public final class c45 extends TableEncoder {
    public static final c45 a = new c45();
}
