package unnamed;

/** Stand-in for a bundled object encoder. */
public final class q35 extends TableEncoder {
    public static final q35 a = new q35();
}
