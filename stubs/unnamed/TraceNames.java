package unnamed;

/** Stand-in for the section-name encoder TraceSections uses; names pass unchanged. */
public final class TraceNames {
    public static String encode(String name) {
        return name;
    }
}
