package unnamed;

/** Stand-in for a bundled object encoder. */
public final class kj extends TableEncoder {
    public static final kj a = new kj();
}
