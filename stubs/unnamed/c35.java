package unnamed;

/** Stand-in for a bundled object encoder. */
public final class c35 extends TableEncoder {
    public static final c35 a = new c35();
}
