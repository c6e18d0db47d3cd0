package unnamed;

/** Stand-in for the callback a RequestFilter receives. */
public interface ResumeCallback {
}
