package unnamed;

import java.io.IOException;

/** Stand-in for the IOException an exchange codec throws while writing a request. */
public class HttpFailure extends IOException {
}
