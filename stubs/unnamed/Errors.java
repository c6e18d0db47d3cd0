package unnamed;

/** Stand-in for the bundled encoders' error helper. */
public final class Errors {
    private Errors() {}

    public static UnsupportedOperationException unsupported(Object value) {
        return ErrorFactory.unexpectedValue(value);
    }
}
