package unnamed;

/** Stand-in for a bundled object encoder. */
public final class jr4 extends TableEncoder {
    public static final jr4 a = new jr4();
}
