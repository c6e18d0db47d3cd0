package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mp4 extends TableEncoder {
    public static final mp4 a = new mp4();
}
