package unnamed;

/** Stand-in for a bundled object encoder. */
public final class w45 extends TableEncoder {
    public static final w45 a = new w45();
}
