package unnamed;

/** Stand-in for a bundled object encoder. */
public final class c05 extends TableEncoder {
    public static final c05 a = new c05();
}
