package unnamed;

/** Stand-in for a bundled object encoder. */
public final class xu4 extends TableEncoder {
    public static final xu4 a = new xu4();
}
