package unnamed;

/** Stand-in for a bundled object encoder. */
public final class bq4 extends TableEncoder {
    public static final bq4 a = new bq4();
}
