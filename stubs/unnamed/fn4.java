package unnamed;

/** Stand-in for a bundled object encoder. */
public final class fn4 extends TableEncoder {
    public static final fn4 a = new fn4();
}
