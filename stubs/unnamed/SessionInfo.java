package unnamed;

/** Stand-in for the session configuration interface. */
public interface SessionInfo {
}
