package unnamed;

/** Builds the errors and messages the app and its bundled parts throw and show. */
public final class ErrorFactory {
    private ErrorFactory() {}

    /** The error for a value that this encoder does not encode. */
    public static UnsupportedOperationException unexpectedValue(Object value) {
        return new UnsupportedOperationException("Cannot encode " + value);
    }
}
