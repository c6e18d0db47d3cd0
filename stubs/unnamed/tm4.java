package unnamed;

/** Stand-in for a bundled object encoder. */
public final class tm4 extends TableEncoder {
    public static final tm4 a = new tm4();
}
