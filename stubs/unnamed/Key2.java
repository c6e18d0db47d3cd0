package unnamed;

/** Stand-in for the key a RequestTracker maps to a request. */
public interface Key2 {
}
