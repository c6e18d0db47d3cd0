package unnamed;

/** Stand-in for a bundled object encoder. */
public final class hz4 extends TableEncoder {
    public static final hz4 a = new hz4();
}
