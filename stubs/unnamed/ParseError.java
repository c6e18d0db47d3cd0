package unnamed;

/** Stand-in for Media3's ParserException factory for malformed containers. */
public final class ParseError {
    public static MediaParseException createMalformed(Throwable cause, String message) {
        return MediaParseException.create(cause, message);
    }
}
