package unnamed;

/** Stand-in for a bundled object encoder. */
public final class x25 extends TableEncoder {
    public static final x25 a = new x25();
}
