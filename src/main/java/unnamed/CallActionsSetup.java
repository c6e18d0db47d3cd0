package unnamed;

import java.util.concurrent.ExecutorService;

/** The worker thread of the call-actions channel: NativeCallReporter's, which its tasks run on. */
public final class CallActionsSetup {
    public static final ExecutorService executor = NativeCallReporter.EXECUTOR;
}
