package unnamed;

import java.io.IOException;

/** Stand-in for Media3's ParserException. */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
