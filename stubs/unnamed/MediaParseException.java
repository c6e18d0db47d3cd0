package unnamed;

/** Stand-in for Media3's ParserException as the container parsers create it. */
public class MediaParseException extends ParserException {
    public MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MediaParseException create(Throwable cause, String message) {
        return new MediaParseException(message, cause);
    }
}
