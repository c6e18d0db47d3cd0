package unnamed;

/** Stand-in for a library pending result. */
public class PendingResult {
}
