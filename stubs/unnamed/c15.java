package unnamed;

/** Stand-in for a bundled object encoder. */
public final class c15 extends TableEncoder {
    public static final c15 a = new c15();
}
