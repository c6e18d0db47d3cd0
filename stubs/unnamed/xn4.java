package unnamed;

/** Stand-in for a bundled object encoder. */
public final class xn4 extends TableEncoder {
    public static final xn4 a = new xn4();
}
