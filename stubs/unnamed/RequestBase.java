package unnamed;

/** Stand-in for Firebase datatransport's BackendRequest: events and extras. */
public abstract class RequestBase {
    public abstract Iterable getEvents();

    public abstract byte[] getExtras();
}
