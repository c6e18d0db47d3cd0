package unnamed;

/** Stand-in for a bundled object encoder. */
public final class yz4 extends TableEncoder {
    public static final yz4 a = new yz4();
}
