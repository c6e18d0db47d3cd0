package unnamed;

/** Stand-in for a session listener. */
public interface SessionListener {
}
