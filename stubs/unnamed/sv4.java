package unnamed;

/** Stand-in for a bundled object encoder. */
public final class sv4 extends TableEncoder {
    public static final sv4 a = new sv4();
}
