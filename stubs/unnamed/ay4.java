package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ay4 extends TableEncoder {
    public static final ay4 a = new ay4();
}
