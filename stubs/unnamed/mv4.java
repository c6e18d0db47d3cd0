package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mv4 extends TableEncoder {
    public static final mv4 a = new mv4();
}
