package unnamed;

/** Stand-in for the request headers a RequestFilter receives. */
public interface RequestHeaders {
}
