package unnamed;

/** Stand-in for androidx.lifecycle ProcessLifecycleOwner's counters. */
public class ProcessLifecycle {
    public LifecycleDispatcher registry;
    public int resumedCount, startedCount;
    public boolean pauseSent, stopSent;
}
