package unnamed;

/** Stand-in for a bundled object encoder. */
public final class gr4 extends TableEncoder {
    public static final gr4 a = new gr4();
}
