package unnamed;

/** Stand-in for OkHttp's RouteException. */
public class RouteException extends RuntimeException {
}
