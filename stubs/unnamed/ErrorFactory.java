package unnamed;

/** Stand-in for the Kotlin and encoder helpers that build the errors and texts the app and its bundled parts throw and show. */
public final class ErrorFactory {
    private ErrorFactory() {}

    /** The error for a value that this encoder does not encode. */
    public static UnsupportedOperationException unexpectedValue(Object value) {
        return new UnsupportedOperationException("Cannot encode " + value);
    }

    /** Joins the texts, as Kotlin's string templates do. */
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /** unexpectedValue under the names some encoders use. */
    public static UnsupportedOperationException unsupported(Object value) {
        return unexpectedValue(value);
    }

    public static UnsupportedOperationException encodingError(Object value) {
        return unexpectedValue(value);
    }

    public static UnsupportedOperationException unexpected(Object value) {
        return unexpectedValue(value);
    }

    public static UnsupportedOperationException encodeError(Object value) {
        return unexpectedValue(value);
    }

    public static UnsupportedOperationException encoderError(Object value) {
        return unexpectedValue(value);
    }

    public static UnsupportedOperationException create(Object value) {
        return unexpectedValue(value);
    }

    /** A builder holding the texts joined, for a longer template to go on. */
    public static StringBuilder concatBuilder(Object... parts) {
        return new StringBuilder(concat(parts));
    }

    /** A step of a data class hashCode: (hash + the text's hash) * multiplier. */
    public static int combine(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
