package unnamed;

/** Stand-in for the pending result a session's release returns. */
public interface PendingRelease {
}
