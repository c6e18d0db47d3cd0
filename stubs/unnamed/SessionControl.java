package unnamed;

/** Stand-in for a session's rx control. */
public interface SessionControl {
}
