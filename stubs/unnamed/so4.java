package unnamed;

/** Stand-in for a bundled object encoder. */
public final class so4 extends TableEncoder {
    public static final so4 a = new so4();
}
