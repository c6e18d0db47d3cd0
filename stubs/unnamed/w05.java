package unnamed;

/** Stand-in for a bundled object encoder. */
public final class w05 extends TableEncoder {
    public static final w05 a = new w05();
}
