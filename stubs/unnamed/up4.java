package unnamed;

/** Stand-in for a bundled object encoder. */
public final class up4 extends TableEncoder {
    public static final up4 a = new up4();
}
