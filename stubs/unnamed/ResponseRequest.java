package unnamed;

/** Stand-in for OkHttp's Response whose body an exchange codec opens. */
public interface ResponseRequest {
}
