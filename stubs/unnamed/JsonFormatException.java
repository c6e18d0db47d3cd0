package unnamed;

import java.io.IOException;

/** Stand-in for gson's MalformedJsonException. */
public class JsonFormatException extends IOException {
}
