package unnamed;

/** Stand-in for a bundled object encoder. */
public final class pm4 extends TableEncoder {
    public static final pm4 a = new pm4();
}
