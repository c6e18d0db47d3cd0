package unnamed;

/** Stand-in for a bundled object encoder. */
public final class q25 extends TableEncoder {
    public static final q25 a = new q25();
}
