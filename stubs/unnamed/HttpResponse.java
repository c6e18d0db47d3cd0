package unnamed;

/** Stand-in for OkHttp's Response.Builder an exchange codec reads. */
public interface HttpResponse {
}
