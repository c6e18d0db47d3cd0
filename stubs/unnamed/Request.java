package unnamed;

/** Stand-in for the request a RequestTracker and a RequestFilter handle. */
public interface Request {
}
