package unnamed;

/** Stand-in for a bundled object encoder. */
public final class fu4 extends TableEncoder {
    public static final fu4 a = new fu4();
}
