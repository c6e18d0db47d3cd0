package unnamed;

/** Stand-in for the result handle a ResultListener receives. */
public interface ResultHandle {
}
