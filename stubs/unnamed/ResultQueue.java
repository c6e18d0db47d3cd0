package unnamed;

/** Stand-in for a library result queue with one pending result. */
public class ResultQueue {
    public final Object lock = new Object();
    public Object scheduledDelivery;
    public PendingResult pendingResult;

    public void deliver(PendingResult result) {}
}
