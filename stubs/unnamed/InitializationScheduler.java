package unnamed;

/** Stand-in for Firebase datatransport's work initializer: the executor it starts on. */
public final class InitializationScheduler {
    public Object executor;
}
