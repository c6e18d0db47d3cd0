package unnamed;

/** Stand-in for Guava's AbstractFuture.Waiter node: its thread and next link. */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
