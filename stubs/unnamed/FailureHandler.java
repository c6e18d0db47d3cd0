package unnamed;

/** Stand-in for a receiver of failures. */
public interface FailureHandler {
    void fail(Throwable error);
}
