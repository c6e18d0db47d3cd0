package unnamed;

/** Stand-in for a bundled object encoder. */
public final class jj extends TableEncoder {
    public static final jj a = new jj();
}
