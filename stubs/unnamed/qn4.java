package unnamed;

/** Stand-in for a bundled object encoder. */
public final class qn4 extends TableEncoder {
    public static final qn4 a = new qn4();
}
