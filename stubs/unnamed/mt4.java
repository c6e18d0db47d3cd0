package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mt4 extends TableEncoder {
    public static final mt4 a = new mt4();
}
