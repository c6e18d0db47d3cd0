package unnamed;

/** Stand-in for a bundled object encoder. */
public final class v25 extends TableEncoder {
    public static final v25 a = new v25();
}
