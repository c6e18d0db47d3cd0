package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mj extends TableEncoder {
    public static final mj a = new mj();
}
