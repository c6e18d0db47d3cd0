package unnamed;

/** Stand-in for OkHttp's Request as an exchange codec writes it. */
public interface HttpRequest {
}
