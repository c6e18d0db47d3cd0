package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mq4 extends TableEncoder {
    public static final mq4 a = new mq4();
}
