package unnamed;

/** Stand-in for a session configuration with its metadata. */
public class SessionConfig implements SessionInfo {
    public SessionMetadata metadata;
}
