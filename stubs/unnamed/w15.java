package unnamed;

/** Stand-in for a bundled object encoder. */
public final class w15 extends TableEncoder {
    public static final w15 a = new w15();
}
