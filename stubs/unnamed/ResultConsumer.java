package unnamed;

/** Stand-in for a library consumer of results. */
public interface ResultConsumer {
    void accept(Object result);
}
