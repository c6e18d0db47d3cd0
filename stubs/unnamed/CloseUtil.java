package unnamed;

import java.io.Closeable;

/** Kotlin's closeFinally: close, keeping a close failure as suppressed by the first one. */
public final class CloseUtil {
    public static void closeWithCause(Closeable closeable, Throwable cause) {
        CloseableUtil.closeFinally(closeable, cause);
    }
}
