package unnamed;

/** Stand-in for a bundled object encoder. */
public final class lj extends TableEncoder {
    public static final lj a = new lj();
}
