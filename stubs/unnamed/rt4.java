package unnamed;

/** Stand-in for a bundled object encoder. */
public final class rt4 extends TableEncoder {
    public static final rt4 a = new rt4();
}
