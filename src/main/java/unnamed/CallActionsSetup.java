package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker thread of the call-actions channel. */
public final class CallActionsSetup {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
