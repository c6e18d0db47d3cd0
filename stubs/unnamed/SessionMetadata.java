package unnamed;

/** Stand-in for session metadata that can be validated. */
public class SessionMetadata {
    public void validate() {
    }
}
