package unnamed;

/** Stand-in for a bundled object encoder. */
public final class w35 extends TableEncoder {
    public static final w35 a = new w35();
}
