package unnamed;

/** Stand-in for Guava's AbstractFuture.Listener node. */
public final class ListenerNode {
}
