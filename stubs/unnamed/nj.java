package unnamed;

/** Stand-in for a bundled object encoder. */
public final class nj extends TableEncoder {
    public static final nj a = new nj();
}
