package unnamed;

/** Stand-in for a bundled object encoder. */
public final class c55 extends TableEncoder {
    public static final c55 a = new c55();
}
