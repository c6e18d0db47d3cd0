package unnamed;

import java.io.Closeable;

/** Stand-in for Kotlin's closeFinally: closes, keeping the first error as the cause. */
public final class CloseableUtil {
    private CloseableUtil() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                // Wraps IOException in RuntimeException; Kotlin's closeFinally throws it
                // unwrapped.
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
